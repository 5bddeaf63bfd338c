/*
 * Opens a WeChat mini program through the WeChat open SDK and reports the matching ad once after
 * the request is sent. Both public checks refuse early when the SDK classes are absent or an
 * earlier launch threw; the IWXAPI instance is created on first need with the configured app id
 * and reused afterward. Any throwable during a launch latches failed to true, and nothing here
 * clears it, so the singleton stops trying for the rest of the process.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.biz.entity.AdInfo;
import com.ja.adx.qiming.utils.ClassUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxMiniProgramLauncher {
    private boolean failed = false;
    private IWXAPI wxApi;

    public static WxMiniProgramLauncher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isWxInstalled() {
        Context context = QiMingADXSDK.getInstance().getContext();
        String wxAppId = ConfigManager.getInstance().getWxAppId();

        if (context == null || TextUtils.isEmpty(wxAppId)) {
            return false;
        }
        if (!hasWxDependencies()) {
            return false;
        }
        if (isFailed()) {
            return false;
        }

        try {
            // Once created here or in launchMiniProgram, wxApi keeps the app id read at that
            // moment.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(context, wxAppId);
            }

            return wxApi.isWXAppInstalled();

        } catch (Throwable throwable) {
            // WeChat SDK not usable: treat as not installed
        }
        return false;
    }

    public boolean hasWxDependencies() {
        return ClassUtil.isImportWXOpenApiDependencies();
    }

    private WxMiniProgramLauncher() {
    }

    public boolean launchMiniProgram(String userName, String path, String extraData, String uniqueId) {
        if (TextUtils.isEmpty(userName)) {
            return false;
        }
        if (!hasWxDependencies()) {
            return false;
        }
        if (isFailed()) {
            return false;
        }
        try {
            if (wxApi == null) {
                Context context = QiMingADXSDK.getInstance().getContext();
                String wxAppId = ConfigManager.getInstance().getWxAppId();
                if (context == null || TextUtils.isEmpty(wxAppId)) {
                    return false;
                }
                wxApi = WXAPIFactory.createWXAPI(context, wxAppId);
            }
            if (wxApi == null) {
                return false;
            }
            if (!wxApi.isWXAppInstalled()) {
                return false;
            }

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            if (!TextUtils.isEmpty(path)) {
                req.path = path;
            }
            if (!TextUtils.isEmpty(extraData)) {
                req.extData = extraData;
            }
            wxApi.sendReq(req);
            // The send is followed by a one-time report: isReported and setReported keep a second
            // launch for the same uniqueId from reporting again, and a missing ad still yields
            // true.
            AdInfo ad = AdStore.getInstance().getAd(uniqueId);
            if (ad != null && !ad.isReported()) {
                ReportManager.getInstance().report(ad.getReportUrls(), false, ad.getReportData());
                ad.setReported(true);
            }
        } catch (Throwable throwable) {
            failed = true;
            return false;
        }

        return true;
    }

    /**
     * INSTANCE is built on the first getInstance call, and class initialization guarantees it is
     * built only once even across threads.
     */
    private static abstract class InstanceHolder {
        private static final WxMiniProgramLauncher INSTANCE = new WxMiniProgramLauncher();
    }
}
