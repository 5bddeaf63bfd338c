package com.seldenix.ssp.multi.adtype;

import com.seldenix.ssp.multi.adapter2.ConfigPartnerAdapter;
import com.seldenix.ssp.multi.adapter3.AdnPartnerBase;
import com.seldenix.ssp.multi.util.ClassAvailabilityChecker;

import java.util.HashMap;
import java.util.Map;

/**
 * enabled is decided once, at class load, by whether the partner SDK's entry class can be found.
 */
public enum AdPlatform {
    YT("100000", "YouTui", new ClassAvailabilityChecker("com.seldenix.ssp.ad.api.SAAllianceAdSdk").isAvailable()),
    FL("100001", "FanLian", new ClassAvailabilityChecker("com.fl.saas.ydsdk.manager.YdConfig").isAvailable()),
    FISSION("100002", "Fission", new ClassAvailabilityChecker("com.zm.fissionsdk.api.FissionSdk").isAvailable()),
    Y_FAN("100003", "YFan", new ClassAvailabilityChecker("com.yfanads.android.YFAdsManager").isAvailable()),
    SIG_MOB("100004", "SigMob", new ClassAvailabilityChecker("com.sigmob.windad.WindAds").isAvailable()),
    QI_MING("100005", "QiMing", new ClassAvailabilityChecker("com.ja.adx.qiming.QiMingADXSDK").isAvailable()),
    /**
     * NONE is always disabled and is absent from every lookup map.
     */
    NONE("-1", "NONE", false);

    /**
     * Keys must match each constant's sdkId, because fromId consults only this map.
     */
    public static final Map<String, AdPlatform> idToPlatform = new HashMap<String, AdPlatform>() {
        {
            put("100000", YT);
            put("100001", FL);
            put("100002", FISSION);
            put("100003", Y_FAN);
            put("100004", SIG_MOB);
            put("100005", QI_MING);
        }
    };

    /**
     * Names are relative to com.seldenix.ssp.multi.ad.core.custom, which getAdapter prepends.
     */
    public static final Map<AdPlatform, String> platformToManager = new HashMap<AdPlatform, String>() {
        {
            put(YT, "youtui.YouTuiSDKManager");
            put(FL, "funlink.FunLinkSDKManager");
            put(FISSION, "fission.FissionSDKManager");
            put(Y_FAN, "yfan.YFanSDKManager");
            put(SIG_MOB, "sigmob.SigmobSDKManager");
            put(QI_MING, "qiming.QiMingSDKManager");
        }
    };

    /**
     * Coverage differs per platform. A missing ad type yields null from get; for example, Y_FAN
     * has no NATIVE or DRAW entry.
     */
    public static final Map<AdPlatform, Map<AdType, String>> platformToAdapters = new HashMap<AdPlatform, Map<AdType, String>>() {{
        put(YT, new HashMap<AdType, String>() {
            {
                put(AdType.SPLASH, "youtui.YouTuiSplashAdapter");
                put(AdType.REWARD, "youtui.YouTuiRewardVideoAdAdapter");
                put(AdType.INTERSTITIAL, "youtui.YouTuiInterstitialAdAdapter");
                put(AdType.NATIVE, "youtui.YouTuiNativeExpressAdAdapter");
                put(AdType.NATIVE_SELF_RENDER, "youtui.YouTuiNativeSelfRenderAdAdapter");
                put(AdType.DRAW, "youtui.YouTuiDrawAdAdapter");
            }
        });

        put(FL, new HashMap<AdType, String>() {
            {
                put(AdType.SPLASH, "funlink.FunLinkSplashAdapter");
                put(AdType.REWARD, "funlink.FunLinkRewardVideoAdapter");
                put(AdType.INTERSTITIAL, "funlink.FunLinkInterstitialAdAdapter");
                put(AdType.NATIVE, "funlink.FunLinkNativeExpressAdAdapter");
                put(AdType.NATIVE_SELF_RENDER, "funlink.FunLinkNativeSelfRenderAdAdapter");
            }
        });

        put(FISSION, new HashMap<AdType, String>() {
            {
                put(AdType.SPLASH, "fission.FissionSplashAdapter");
                put(AdType.REWARD, "fission.FissionRewardVideoAdAdapter");
                put(AdType.INTERSTITIAL, "fission.FissionInterstitialAdAdapter");
                put(AdType.NATIVE, "fission.FissionNativeExpressAdAdapter");
                put(AdType.NATIVE_SELF_RENDER, "fission.FissionNativeSelfRenderAdAdapter");
                put(AdType.DRAW, "fission.FissionDrawAdAdapter");
            }
        });

        put(Y_FAN, new HashMap<AdType, String>() {
            {
                put(AdType.SPLASH, "yfan.YFanSplashAdapter");
                put(AdType.REWARD, "yfan.YFanRewardVideoAdAdapter");
                put(AdType.INTERSTITIAL, "yfan.YFanInterstitialAdAdapter");
            }
        });

        put(SIG_MOB, new HashMap<AdType, String>() {
            {
                put(AdType.SPLASH, "sigmob.SigmobSplashAdapter");
                put(AdType.REWARD, "sigmob.SigmobRewardVideoAdAdapter");
                put(AdType.INTERSTITIAL, "sigmob.SigmobInterstitialAdAdapter");
                put(AdType.NATIVE_SELF_RENDER, "sigmob.SigmobNativeSelfRenderAdAdapter");
            }
        });

        put(QI_MING, new HashMap<AdType, String>() {
            {
                put(AdType.SPLASH, "qiming.QiMingSplashAdapter");
                put(AdType.INTERSTITIAL, "qiming.QiMingInterstitialAdAdapter");
                put(AdType.NATIVE, "qiming.QiMingNativeExpressAdAdapter");
            }
        });
    }};

    public String sdkId;
    public String platformName;
    public boolean enabled;

    AdPlatform(String sdkId, String platformName, Boolean enable) {
        this.sdkId = sdkId;
        this.platformName = platformName;
        this.enabled = enable;
    }

    public String getSdkId() {
        return sdkId;
    }

    /**
     * Falls back to ConfigPartnerAdapter when the platform is disabled or its manager class cannot be
     * loaded. An enabled platform without a manager entry resolves to a "...custom.null" name and
     * takes the same fallback.
     */
    public AdnPartnerBase getAdapter() {
        try {
            if (enabled) {
                return AdnPartnerBase.getInstance(Class.forName("com.seldenix.ssp.multi.ad.core.custom." + platformToManager.get(this)).asSubclass(AdnPartnerBase.class));
            } else {
                return AdnPartnerBase.getInstance(ConfigPartnerAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            return AdnPartnerBase.getInstance(ConfigPartnerAdapter.class);
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }


    /**
     * Null, empty or unknown ids give NONE, never null.
     */
    public static AdPlatform fromId(String id) {
        AdPlatform platform = NONE;
        if (id != null && !id.isEmpty()) {
            if (idToPlatform.containsKey(id)) {
                platform = idToPlatform.get(id);
            }
        }
        return platform;
    }
}
