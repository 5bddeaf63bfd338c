package com.ja.adx.qiming.utils;

public abstract class ClassUtil {

    /**
     * Whether the app ships the WeChat open SDK (an optional dependency).
     */
    public static boolean isImportWXOpenApiDependencies() {
        try {
            Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
