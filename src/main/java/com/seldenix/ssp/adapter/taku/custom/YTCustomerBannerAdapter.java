/*
 * Adapts the ad SDK's banner to the mediation framework's CustomBannerAdapter. loadCustomNetworkAd
 * reads the ids, width and shake/mute options from the framework maps and makes sure the SDK is
 * initialized through YTSDKManager. startAdLoad then requests a banner on the UI thread. Results
 * go to the bidding listener when startBiddingRequest began the load, and to the load listener
 * otherwise; callLoadError makes the same choice for failures. After loading, getBannerView
 * returns the stored view, and destory releases the SDK banner.
 */
package com.seldenix.ssp.adapter.taku.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.banner.SABannerAd;
import com.seldenix.ssp.ad.api.banner.SABannerAdInteractionListener;
import com.seldenix.ssp.ad.api.banner.SABannerAdLoadListener;
import com.seldenix.ssp.adapter.taku.common.YTSDKManager;
import com.seldenix.ssp.adapter.taku.utils.YTThreadUtils;
import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;

import java.util.Map;
import java.util.UUID;

/**
 * 优推横幅，对接TAKU及TopOn的adapter
 */
public class YTCustomerBannerAdapter extends CustomBannerAdapter {
    private static final String TAG = "YtCustomerBanner";
    /**
     * Null until a banner loads. It then holds either the view the SDK returned or a FrameLayout
     * the SDK drew into.
     */
    private View bannerView;
    private SABannerAd bannerAd;
    private String appId = "";
    private String slotId = "";          // 广告位id
    /**
     * Decides which listener receives results. It is set only by startBiddingRequest and never
     * reset.
     */
    private boolean isBidding = false;   // 是否为bidding模式
    private boolean isEnableShake = true;
    private boolean isMute = true;
    /**
     * Width in dp, kept as a string. It is parsed in startAdLoad; an empty or non-numeric value
     * leaves the SDK widths unset.
     */
    private String width = "";

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> params, Map<String, Object> tkExtras, final ATBiddingListener biddingListener) {
        // Must be set before loading so that both success and errors are reported as bidding
        // results through mBiddingListener.
        isBidding = true;
        loadCustomNetworkAd(context, params, tkExtras);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> params, Map<String, Object> tkExtras) {
        if (tkExtras != null) {
            // Extras are cast straight to boolean, so a key present with a null or non-Boolean
            // value throws here.
            if (tkExtras.containsKey("ENABLE_SHAKE"))
                isEnableShake = (boolean) tkExtras.get("ENABLE_SHAKE");
            if (tkExtras.containsKey("VIDEO_MUTE"))
                isMute = (boolean) tkExtras.get("VIDEO_MUTE");
        }
        // app_id must be present. The slot id comes from "slot_id", falling back to "unit_id" when
        // that is absent or empty, and a load with neither fails.
        if (params.containsKey("app_id")) {
            appId = (String) params.get("app_id");
            if (params.containsKey("slot_id")) {
                slotId = (String) params.get("slot_id");
            }
            if (slotId == null || slotId.isEmpty()) {
                if (params.containsKey("unit_id")) slotId = (String) params.get("unit_id");
            }
            if (slotId == null || slotId.isEmpty()) {
                callLoadError(393217, "广告位id为空，请检查聚合后台下发配置!");
                return;
            }
            // Width precedence: "key_width" in tkExtras wins and is converted from pixels to dp,
            // then "width" in tkExtras, then "width" in params. For example, key_width 1080 at
            // density 3.0 becomes "360".
            if (params.containsKey("width")) width = params.get("width").toString();
            //使用taku baner尺寸
            if (tkExtras != null && tkExtras.containsKey("key_width")) {
                width = tkExtras.get("key_width").toString();
                width = pxToDp(context, Integer.valueOf(width)) + "";
            } else if (tkExtras != null && tkExtras.containsKey("width")) {
                width = tkExtras.get("width").toString();
            }
            // Loading starts once init reports back, whatever isInitSuccess says. Both branches
            // resolve to the same startAdLoad(Context), since no Activity overload exists.
            YTSDKManager.initYouTuiADN(context, appId, new YTSDKManager.YtAdInitCallBack() {
                @Override
                public void callBack(boolean isInitSuccess) {
                    if (context instanceof Activity) {
                        startAdLoad((Activity) context);
                    } else {
                        startAdLoad(context);
                    }
                }
            });
        } else {
            callLoadError(393217, "应用id或广告位id为空，请检查聚合后台下发配置!");
        }
    }

    private void startAdLoad(final Context context) {
        // The parameters are built and the load is requested on the UI thread, reading the fields
        // set by loadCustomNetworkAd.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                SAAllianceAdParams saAllianceAdParams = new SAAllianceAdParams();
                Log.i(YTSDKManager.YT_TAG, "----加载优推横幅广告，slotId = " + slotId + "----, 宽度 = " + width);
                saAllianceAdParams.setPosId(slotId); // 设置广告代码位ID
                saAllianceAdParams.setEnableShake(isEnableShake); // 设置支持摇一摇
                saAllianceAdParams.setMute(isMute);
                saAllianceAdParams.setVideoMuted(isMute);
                try {
                    // If width is not an integer, Integer.valueOf throws before either setter
                    // runs. Neither width is set, and the load still proceeds.
                    saAllianceAdParams.setImageAcceptedWidth(Integer.valueOf(width)); //native横幅,设置图片的宽度(dp单位)
                    saAllianceAdParams.setExpressViewAcceptedWidth(Integer.valueOf(width)); //模板横幅，设置父容器的宽度
                } catch (Exception e) {
                    Log.e(TAG, "set params error");
                    e.printStackTrace();
                }
                SAAllianceAd saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(context);
                if (saAllianceAd == null) {
                    callLoadError(393218, "create SAAllianceAd fail");
                    return;
                }
                // Created before the request so the load callback can attach it to a bid result.
                YtCustomerBiddingNotice customBiddingNotice = new YtCustomerBiddingNotice(saAllianceAd);
                saAllianceAd.loadSABannerAd(saAllianceAdParams, null, new SABannerAdLoadListener() {
                    @Override
                    public void onBannerAdLoad(SABannerAd banner, View bannerView) {
                        if (banner == null) {
                            callLoadError(393218, "load fail, SABannerAd is null");
                            return;
                        }
                        bannerAd = banner;
                        // Bidding: the ECPM string is parsed, and an unparseable or non-positive
                        // value fails the bid with code 0. A valid value is divided by 100 and
                        // sent as an RMB bid with a random UUID token; for example, "1500" becomes
                        // 15.0.
                        if (isBidding) {
                            double ecpm = 0;
                            try {
                                ecpm = Double.parseDouble(bannerAd.getECPM());
                            } catch (Exception e) {
                            }
                            if (ecpm <= 0) {
                                callLoadError(0, "bid ecpm error!");
                                return;
                            }
                            String biddingToken = UUID.randomUUID().toString();
                            if (mBiddingListener != null) {
                                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm / 100, biddingToken, customBiddingNotice, ATAdConst.CURRENCY.RMB), null);
                            }
                        } else {
                            // Without bidding, success is reported as a cached load only.
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded();
                            }
                        }
                        // Show, click and close are forwarded to the impression listener. Errors
                        // after loading also go through callLoadError, so they reach whichever
                        // listener isBidding selects.
                        bannerAd.setBannerAdInteractionListener(new SABannerAdInteractionListener() {
                            @Override
                            public void onAdError(int errorCode, String errorMsg) {
                                Log.e(TAG, "onAdError, error code = " + errorCode + ", error msg = " + errorMsg);
                                callLoadError(errorCode, errorMsg);
                            }

                            @Override
                            public void onAdShow() {
                                Log.i(TAG, "onAdShow");
                                if (mImpressionEventListener != null)
                                    mImpressionEventListener.onBannerAdShow();
                            }

                            @Override
                            public void onAdClick() {
                                Log.i(TAG, "onAdClick");
                                if (mImpressionEventListener != null)
                                    mImpressionEventListener.onBannerAdClicked();
                            }

                            @Override
                            public void onAdClose() {
                                Log.i(TAG, "onAdClose: ");
                                if (mImpressionEventListener != null)
                                    mImpressionEventListener.onBannerAdClose();
                            }
                        });
                        // When the SDK returns no view, the SDK renders the banner into a
                        // wrap_content FrameLayout, which then serves as the banner view.
                        if (bannerView == null) {
                            ViewGroup viewGroup = new FrameLayout(context);
                            viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            saAllianceAd.showBanner(viewGroup);
                            YTCustomerBannerAdapter.this.bannerView = viewGroup;
                        } else {
                            YTCustomerBannerAdapter.this.bannerView = bannerView;
                        }
                    }

                    @Override
                    public void onResourceLoad() {
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Log.e(TAG, "onAdError, error code = " + errorCode + ", error msg = " + errorMsg);
                        callLoadError(errorCode, errorMsg);
                    }
                });

            }
        });
    }

    @Override
    public View getBannerView() {
        // Null before a load completes, or after it fails.
        if (bannerView == null) {
            Log.e(TAG, "ad view is null, please check if load finish");
            return null;
        }
        return bannerView;
    }

    @Override
    public void destory() {
        // Posted to the UI thread. It clears bannerAd, so repeated calls do nothing further.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
            }
        });

    }


    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return YTSDKManager.getYouTuiSdkVersion();
    }

    @Override
    public String getNetworkName() {
        return YTSDKManager.getYouTuiName();
    }


    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return super.getNetworkInfoMap();
    }

    /**
     * error callback
     * 错误回调
     */
    private void callLoadError(int errorCode, String errorMsg) {
        // Failures follow the load mode. A bidding load sends only the message in a fail result,
        // while a normal load passes the code as a string to the load listener.
        if (isBidding) {
            if (mBiddingListener != null) {
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(errorMsg), null);
            }
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(errorCode), errorMsg);
            }
        }
    }

    /**
     * Divides pixels by screen density and rounds to the nearest int; for example, 1000 px at 2.75
     * gives 363.6, which rounds to 364.
     */
    private int pxToDp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(pxValue / scale);
    }
}
