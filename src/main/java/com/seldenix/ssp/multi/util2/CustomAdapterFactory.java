/*
 * Builds an adapter by appending the given simple name to a fixed package and calling its
 * no-argument constructor; any lookup or construction failure yields null.
 */
package com.seldenix.ssp.multi.util2;

public class CustomAdapterFactory {

    /**
     * 反射创建适配器
     */
    public static <T> T createCustom(String adapterName) {
        // com.seldenix.ssp.multi.ad.core.custom.SomeCustom
        try {
            Class<?> clz = Class.forName("com.seldenix.ssp.multi.ad.core.custom." + adapterName);
            Object instance = clz.newInstance();
            return (T) instance;
        } catch (Exception e) {
            return null;
        }
    }
}
