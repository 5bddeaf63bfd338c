package com.raldador.xcpp.app;

import android.content.IntentFilter;
import android.os.Build;

import com.tencent.mmkv.MMKV;

import me.goldze.mvvmhabit.base.BaseApplication;

public class AppApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // The base application setup runs first, then MMKV.
        super.onCreate();
        // MMKV must be initialized before any code opens an MMKV instance.
        MMKV.initialize(this);
        // Registered here, not in the manifest: a manifest receiver no longer gets implicit broadcasts (Android 8+).
        IntentFilter filter = new IntentFilter(StartActivityReceiver.ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new StartActivityReceiver(), filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new StartActivityReceiver(), filter);
        }
    }
}
