/*
 * Lets the TAKU/TopOn mediation load a native feed ad from the SAAlliance SDK.
 * loadCustomNetworkAd, either directly or after startBiddingRequest has switched on bidding mode,
 * reads options from localExtra and ids from serverExtra, then initialises the SDK. Its callback
 * runs startLoad on the UI thread, which loads either an express feed, reported only after it
 * renders, or a native feed. Success and failure each go through one helper that sends the result
 * to the bidding listener or the load listener depending on isBidding. nativeAd keeps the last
 * delivered ad so that destory can release it.
 */
package com.seldenix.ssp.adapter.taku.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.seldenix.ssp.adapter.taku.common.YTSDKManager;
import com.seldenix.ssp.adapter.taku.utils.YTThreadUtils;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdParamsV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdSdkV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceNativeFeedAdDataV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdV2;
import com.seldenix.ssp.multi.ad.api.nativeadv2.SANativeFeedAdLoadListenerV2;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 优推信息流，对接TAKU及TopOn的adapter。serverExtra里unit_type为"1"时加载模板信息流(YTFeedExpressAd)，
 * 否则加载自渲染信息流(YTFeedNativeAd)。
 */
public class YTCustomerNativeAdapter extends CustomNativeAdapter {
    private static final String TAG = "YtCustomerNative";
    private String appId = "";
    private String slotId = "";
    /**
     * Only startBiddingRequest sets this, and nothing resets it, so it decides where every later
     * result goes.
     */
    private boolean isBidding = false;
    private boolean isExpress = false;
    /**
     * These defaults apply when localExtra lacks the ENABLE_SHAKE or VIDEO_MUTE key.
     */
    private boolean isEnableShake = true;
    private boolean isMute = true;
    /**
     * The size is in dp, and it stays 0 unless localExtra supplies key_width or key_height.
     */
    private int width = 0;
    private int height = 0;

    private SAAllianceAdV2 saAllianceAd;
    private CustomNativeAd nativeAd;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> mediaServerExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // The flag has to be set before loading so that the asynchronous callbacks report through
        // the bidding listener.
        isBidding = true;
        loadCustomNetworkAd(context, mediaServerExtra, localExtra);
        // Returning true only means the request has started; the price or the failure arrives
        // later through callLoadSuccess or callLoadError.
        return true;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        if (localExtra != null) {
            if (localExtra.containsKey("ENABLE_SHAKE")) {
                // The value must be a Boolean; any other type fails the cast here.
                isEnableShake = (boolean) localExtra.get("ENABLE_SHAKE");
            }
            if (localExtra.containsKey("VIDEO_MUTE")) {
                isMute = (boolean) localExtra.get("VIDEO_MUTE");
            }
        }
        if (serverExtra.containsKey("app_id")) {
            appId = (String) serverExtra.get("app_id");
            // slot_id is tried first, then unit_id when slot_id is absent or empty.
            if (serverExtra.containsKey("slot_id")) {
                slotId = (String) serverExtra.get("slot_id");
            }
            if (slotId == null || slotId.isEmpty()) {
                if (serverExtra.containsKey("unit_id")) {
                    slotId = (String) serverExtra.get("unit_id");
                }
            }
            if (slotId == null || slotId.isEmpty()) {
                callLoadError(393217, "广告位id为空，请检查聚合后台下发配置!");
                return;
            }
            // String.valueOf turns a missing unit_type into "null", so only an explicit "1"
            // selects the express feed.
            isExpress = "1".equals(String.valueOf(serverExtra.get("unit_type")));
            //使用taku信息流尺寸(px转dp)
            if (context != null && localExtra != null && localExtra.containsKey("key_width")) {
                // Pixels are converted to dp using the screen density. At density 3.0, a key_width
                // of 1080 becomes 360.
                width = pxToDp(context, Integer.parseInt(localExtra.get("key_width").toString()));
            }
            if (context != null && localExtra != null && localExtra.containsKey("key_height")) {
                height = pxToDp(context, Integer.parseInt(localExtra.get("key_height").toString()));
            }
            // Loading only begins inside the SDK init callback.
            YTSDKManager.initYouTuiADN(context, appId, new YTSDKManager.YtAdInitCallBack() {
                @Override
                public void callBack(boolean isSuccess) {
                    // instanceof is false for a null context as well, so both null and a
                    // non-Activity context end in a load error.
                    if (context instanceof Activity) {
                        startLoad((Activity) context);
                    } else {
                        callLoadError(393217, "context is null or context not instanceof Activity");
                    }
                }
            });
        } else {
            callLoadError(393217, "应用id或广告位id为空，请检查聚合后台下发配置!");
        }
    }

    private void startLoad(final Activity context) {
        // Every SDK call below runs on the UI thread.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                SAAllianceAdParamsV2 saAllianceAdParamsV2 = new SAAllianceAdParamsV2();
                Log.i("YTAdapter", "----加载优推信息流广告, slotId = " + slotId + ", 模板 = " + isExpress + ", 摇一摇 = " + isEnableShake + ", 静音 = " + isMute + "----");
                saAllianceAdParamsV2.setPosId(slotId);
                // If the host gave no size, both accepted dimensions are sent as 0.
                saAllianceAdParamsV2.setExpressViewAcceptedWidth(width);
                saAllianceAdParamsV2.setExpressViewAcceptedHeight(height);
                saAllianceAdParamsV2.setEnableShake(isEnableShake);
                saAllianceAdParamsV2.setMute(isMute);
                saAllianceAdParamsV2.setVideoMuted(isMute);
                // A null ad object from the manager is reported with code 393218, and no load is
                // attempted.
                saAllianceAd = SAAllianceAdSdkV2.getSAAllianceAdManager().createSAAllianceAdV2(context);
                if (saAllianceAd == null) {
                    callLoadError(393218, "create SAAllianceAd fail");
                    return;
                }
                // The notice wraps this SDK ad and goes out with a successful bid, so the host's
                // win and loss notices can reach it.
                YtCustomerBiddingNotice biddingNotice = new YtCustomerBiddingNotice(saAllianceAd);
                if (isExpress) {
                    saAllianceAd.loadSAExpressFeedAdV2(saAllianceAdParamsV2, null, new SAExpressFeedAdLoadListenerV2() {
                        @Override
                        public void onExpressFeedAdLoad(List<SAExpressFeedAdV2> saExpressFeedAds) {
                            if (saExpressFeedAds == null || saExpressFeedAds.isEmpty()) {
                                callLoadError(393218, "load fail, saExpressFeedAd is null");
                                return;
                            }
                            // Only the first ad in the list is used.
                            SAExpressFeedAdV2 expressFeedAd = saExpressFeedAds.get(0);
                            YTFeedExpressAd expressAd = new YTFeedExpressAd(context, expressFeedAd);
                            // 模板广告渲染成功后才有view，此时才回调加载成功
                            expressAd.setExpressAdListener(new YTFeedExpressAd.ExpressAdRenderListener() {
                                @Override
                                public void onRenderSuccess() {
                                    // The load counts as a success only once rendering succeeds,
                                    // and it uses that ad's ECPM.
                                    callLoadSuccess(expressAd, expressFeedAd.getECPM(), biddingNotice);
                                }

                                @Override
                                public void onRenderFail(int code, String message) {
                                    // The render failure code and message are passed on unchanged.
                                    callLoadError(code, message);
                                }
                            });
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            Log.e(TAG, "onAdError, error code = " + errorCode + ", error msg = " + errorMsg);
                            callLoadError(errorCode, errorMsg);
                        }

                        @Override
                        public void onResourceLoad() {

                        }
                    });
                } else {
                    saAllianceAd.loadSANativeFeedAdV2(saAllianceAdParamsV2, new SANativeFeedAdLoadListenerV2() {
                        @Override
                        public void onNativeFeedAdLoad(SAAllianceNativeFeedAdDataV2 nativeFeedAdData) {
                            if (nativeFeedAdData == null) {
                                callLoadError(393218, "load fail, nativeFeedAdData is null");
                                return;
                            }
                            // A native ad counts as loaded as soon as its data arrives, because no
                            // render step comes first.
                            callLoadSuccess(new YTFeedNativeAd(context, nativeFeedAdData), nativeFeedAdData.getECPM(), biddingNotice);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            Log.e(TAG, "onAdError, error code = " + errorCode + ", error msg = " + errorMsg);
                            callLoadError(errorCode, errorMsg);
                        }

                        @Override
                        public void onResourceLoad() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Hands the ad to the host: with its price to the bidding listener in bidding mode, else to
     * the load listener. The ECPM is divided by 100 and reported in RMB, as for interstitial and
     * reward.
     */
    private void callLoadSuccess(CustomNativeAd ad, String ecpm, YtCustomerBiddingNotice biddingNotice) {
        // The ad is stored before the price is checked, so destory can still release it when the
        // bid is rejected.
        nativeAd = ad;
        if (isBidding) {
            double revenue = 0d;
            try {
                // A null or non-numeric ECPM throws; the catch leaves revenue at 0, and the check
                // below then turns that into a bid failure.
                revenue = Double.parseDouble(ecpm);
            } catch (Exception e) {
            }
            if (revenue <= 0) {
                callLoadError(0, "bid ecpm error!");
                return;
            }
            if (mBiddingListener != null) {
                // The price goes out in RMB after dividing by 100: an ECPM of "1500" bids 15.0. A
                // fresh random UUID serves as the bid token, and the ad is cached along with the
                // result.
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(revenue / 100.0d, UUID.randomUUID().toString(), biddingNotice, ATAdConst.CURRENCY.RMB), ad);
            }
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded(ad);
            }
        }
    }

    @Override
    public void destory() {
        // The ad is destroyed on the UI thread and the reference is then cleared, so a second call
        // does nothing.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAd != null) {
                    nativeAd.destroy();
                    nativeAd = null;
                }
            }
        });
    }

    @Override
    public String getNetworkPlacementId() {
        // This returns the slot id resolved in loadCustomNetworkAd, which is empty before any
        // load.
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

    private void callLoadError(int code, String message) {
        // A bidding failure passes only the message on; the code is reported only in load mode.
        if (isBidding) {
            if (mBiddingListener != null) {
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(message), null);
            }
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(code), message);
            }
        }
    }

    private int pxToDp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The result is rounded to the nearest dp. At density 2.75, 1000px gives round(363.6) =
        // 364.
        return Math.round(pxValue / scale);
    }
}
