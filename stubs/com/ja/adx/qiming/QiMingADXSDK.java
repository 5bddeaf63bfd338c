// Stand-in for the QiMing ADX SDK's entry point: init checks the app id, keeps the app context and starts the install receiver.
package com.ja.adx.qiming;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ja.adx.qiming.ad.error.Error;
import com.ja.adx.qiming.biz.receiver.PackageInstallReceiver;
import com.ja.adx.qiming.config.ImageLoader;
import com.ja.adx.qiming.config.InitConfig;
import com.ja.adx.qiming.listener.InitListener;

public class QiMingADXSDK {

    private static final QiMingADXSDK INSTANCE = new QiMingADXSDK();
    private static boolean personalizedAds = true;

    private Context context;
    private InitConfig initConfig;

    private QiMingADXSDK() {
    }

    public static QiMingADXSDK getInstance() {
        return INSTANCE;
    }

    public static void setPersonalizedAds(boolean enabled) {
        personalizedAds = enabled;
    }

    public String getSdkVersion() {
        return "1.0.0";
    }

    /** Answers on the main thread: an empty app id fails with 1001. */
    public void init(Context context, InitConfig config, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null || config == null || TextUtils.isEmpty(config.getAppId())) {
                if (listener != null) {
                    listener.onInitFailed(new Error(1001, "appId is empty"));
                }
                return;
            }
            this.initConfig = config;
            if (this.context != context.getApplicationContext()) {
                this.context = context.getApplicationContext();
                registerPackageInstallReceiver();
            }
            if (listener != null) {
                listener.onInitFinished();
            }
        });
    }

    /** The SDK's install receiver hears app installs and removals from its start on. */
    private void registerPackageInstallReceiver() {
        PackageInstallReceiver packageInstallReceiver = new PackageInstallReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(packageInstallReceiver, filter);
    }

    /** The application context given to init, null before. */
    public Context getContext() {
        return context;
    }

    /** The publisher's image loader from the init config, null when none was given. */
    public ImageLoader getImageLoader() {
        return initConfig == null ? null : initConfig.getImageLoader();
    }
}
