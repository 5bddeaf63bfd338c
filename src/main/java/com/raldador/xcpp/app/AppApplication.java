package com.raldador.xcpp.app;

import com.tencent.mmkv.MMKV;

import me.goldze.mvvmhabit.base.BaseApplication;

public class AppApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // The base application setup runs first, then MMKV.
        super.onCreate();
        // MMKV must be initialized before any code opens an MMKV instance.
        MMKV.initialize(this);
    }
}
