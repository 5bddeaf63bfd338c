/*
 * Connects the mediation framework's custom rewarded-video adapter to the alliance ad SDK,
 * following the same path as the interstitial adapter. loadCustomNetworkAd, reached directly or
 * through startBiddingRequest, resolves the app and slot ids, initializes the SDK through
 * YTSDKManager, and then startLoad requests an SARewardVideoAdV2 on the UI thread. A loaded ad is
 * reported as a client-side bid priced from its eCPM or as a cache-loaded event, depending on
 * isBidding. After that, interaction callbacks, including reward verification, are mapped to the
 * rewarded-video impression listener.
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
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdV2;
import com.seldenix.ssp.multi.ad.bean.RewardInfoV2;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.Map;
import java.util.UUID;

public class YTCustomerRewardAdapter extends CustomRewardVideoAdapter {
    private String appId = "";
    private String slotId = "";
    /**
     * Set only by startBiddingRequest and never reset here, so all later outcomes of this instance
     * go to the bidding listener.
     */
    private boolean isBidding = false;
    private boolean isEnableShake = true;
    private boolean isMute = true;

    private static final String TAG = "YtCustomerReward";

    /**
     * Non-null from a successful load until destory's UI-thread runnable clears it; isAdReady
     * tests only this reference.
     */
    private SARewardVideoAdV2 rewardVideoAd;
    /**
     * show plays through this object, so it must survive after the load completes.
     */
    private SAAllianceAdV2 saAllianceAd;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> mediaServerExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // Set before loading so that callbacks fired during the load already choose the bidding
        // path.
        isBidding = true;
        loadCustomNetworkAd(context, mediaServerExtra, localExtra);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Missing keys keep the defaults (shake on, muted); present values must be Booleans, or
        // the casts fail.
        if (localExtra != null) {
            if (localExtra.containsKey("ENABLE_SHAKE")) {
                isEnableShake = (boolean) localExtra.get("ENABLE_SHAKE");
            }
            if (localExtra.containsKey("VIDEO_MUTE")) {
                isMute = (boolean) localExtra.get("VIDEO_MUTE");
            }
        }
        if (serverExtra.containsKey("app_id")) {
            appId = (String) serverExtra.get("app_id");
            // slot_id wins, and unit_id is a fallback only when slot_id is absent or empty.
            // Example: {app_id: "a", unit_id: "u"} yields slotId "u".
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
            // The load begins only inside the init callback, after YTSDKManager reports back.
            YTSDKManager.initYouTuiADN(context, appId, new YTSDKManager.YtAdInitCallBack() {
                @Override
                public void callBack(boolean isSuccess) {
                    // Creating the ad needs an Activity, so any other context fails after init
                    // instead of loading.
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

    /**
     * Runs on the UI thread and creates a new SAAllianceAdV2 on every call, replacing the one show
     * would use.
     */
    private void startLoad(final Activity context) {
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                SAAllianceAdParamsV2 saAllianceAdParamsV2 = new SAAllianceAdParamsV2();
                Log.i("YTAdapter", "----加载优推激励广告, slotId = " + slotId + ", 摇一摇 = " + isEnableShake + ", 静音 = " + isMute + "----");
                saAllianceAdParamsV2.setPosId(slotId);
                saAllianceAdParamsV2.setEnableShake(isEnableShake);
                saAllianceAdParamsV2.setMute(isMute);
                saAllianceAdParamsV2.setVideoMuted(isMute);
                saAllianceAd = SAAllianceAdSdkV2.getSAAllianceAdManager().createSAAllianceAdV2(context);
                if (saAllianceAd != null) {

                    YtCustomerBiddingNotice biddingNotice = new YtCustomerBiddingNotice(saAllianceAd);
                    saAllianceAd.loadSARewardAdV2(saAllianceAdParamsV2, new SARewardVideoAdLoadListenerV2() {
                        @Override
                        public void onRewardVideoAdLoad(SARewardVideoAdV2 saRewardVideoAd) {
                            if (saRewardVideoAd == null) {
                                callLoadError(393218, "load fail, saRewardVideoAd is null");
                                return;
                            }
                            // Stored before pricing, so isAdReady becomes true even if the bid is
                            // then rejected.
                            rewardVideoAd = saRewardVideoAd;

                            if (isBidding) {
                                double revenue = 0d;
                                try {
                                    // A null or non-numeric eCPM string is swallowed, leaving
                                    // revenue at 0, which fails the bid below.
                                    revenue = Double.parseDouble(rewardVideoAd.getECPM());
                                } catch (Exception e) {
                                }
                                if (revenue <= 0) {
                                    callLoadError(0, "bid ecpm error!");
                                    return;
                                }
                                String biddingToken = UUID.randomUUID().toString();
                                if (mBiddingListener != null) {
                                    // The bid price is the eCPM divided by 100, in RMB; for
                                    // example, "800" is bid as 8.0 with a fresh random UUID token.
                                    mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(revenue / 100.0d, biddingToken, biddingNotice, ATAdConst.CURRENCY.RMB), null);
                                }
                            } else {
                                if (mLoadListener != null) {
                                    mLoadListener.onAdCacheLoaded();
                                }
                            }

                            // onAdShow is reported as play start, and video errors use the fixed
                            // code 393219 because the SDK callback supplies none.
                            rewardVideoAd.setRewardVideoAdInteractionListener(new SARewardVideoAdInteractionListenerV2() {
                                @Override
                                public void onAdShow() {
                                    Log.i(TAG, "onAdShow");
                                    if (mImpressionListener != null) {
                                        mImpressionListener.onRewardedVideoAdPlayStart();
                                    }
                                }

                                @Override
                                public void onAdClose() {
                                    if (mImpressionListener != null) {
                                        mImpressionListener.onRewardedVideoAdClosed();
                                    }
                                }

                                @Override
                                public void onVideoComplete() {
                                    if (mImpressionListener != null) {
                                        mImpressionListener.onRewardedVideoAdPlayEnd();
                                    }
                                }

                                @Override
                                public void onVideoError() {
                                    Log.e(TAG, "on video Error");
                                    if (mImpressionListener != null) {
                                        mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(393219), "video error");
                                    }
                                }

                                @Override
                                public void onAdClick() {
                                    if (mImpressionListener != null) {
                                        mImpressionListener.onRewardedVideoAdPlayClicked();
                                    }
                                }

                                @Override
                                public void onRewardVerify(RewardInfoV2 rewardInfo) {
                                    if (mImpressionListener != null) {
                                        mImpressionListener.onReward();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            Log.e(TAG, "onAdError, error code = " + errorCode + ", error msg = " + errorMsg);

                            // After a load, errors are reported as playback failures with the
                            // message prefixed by "error msg:"; otherwise they go to callLoadError
                            // as load or bid failures.
                            if (isAdReady()) {
                                if (mImpressionListener != null) {
                                    mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(errorCode), "error msg:" + errorMsg);
                                }
                            } else {
                                callLoadError(errorCode, errorMsg);
                            }
                        }

                        @Override
                        public void onResourceLoad() {

                        }
                    });

                } else {
                    // createSAAllianceAdV2 returned null, so no request was sent.
                    callLoadError(393218, "create SAAllianceAd fail");
                }


            }
        });
    }

    @Override
    public void show(Activity activity) {
        // Delegates to runOnUIThreadByThreadPool; it does nothing when no ad object exists or the
        // activity is null.
        YTThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (saAllianceAd != null && activity != null) {
                    saAllianceAd.showRewardAdV2(activity);
                }
            }
        });
    }

    @Override
    public void destory() {
        // Clearing happens on the UI thread, so isAdReady may still return true until then;
        // saAllianceAd itself is kept.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoAd != null) {
                    rewardVideoAd.destroy();
                    rewardVideoAd = null;
                }
            }
        });
    }

    @Override
    public boolean isAdReady() {
        return rewardVideoAd != null;
    }

    @Override
    public String getNetworkPlacementId() {
        // Empty until a load resolves a slot id, then the last resolved value.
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
     * Routes each failure by isBidding: a bid failure carries only the message and drops the code,
     * while a plain load failure reports the code as a string together with the message.
     */
    private void callLoadError(int code, String message) {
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

}
