/*
 * Connects the mediation framework's custom interstitial adapter to the alliance ad SDK.
 * loadCustomNetworkAd, called directly or through startBiddingRequest, reads settings from the
 * extras maps and initializes the SDK through YTSDKManager. startLoad then builds the request on
 * the UI thread and loads an SAInterstitialAdV2. A successful load is reported either as a
 * client-side bid priced from the ad's eCPM or as a plain cache-loaded event, and the ad's
 * interaction and video callbacks are then forwarded to the impression listener. The isBidding
 * flag decides which listener receives each load success and each failure sent through
 * callLoadError.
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
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdVideoListenerV2;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;

import java.util.Map;
import java.util.UUID;

public class YTCustomerInterstitialAdapter extends CustomInterstitialAdapter {
    private String appId = "";
    private String slotId = "";
    /**
     * Set only by startBiddingRequest and never cleared in this class, so once a bid has been
     * requested, every later success or failure of this instance goes to the bidding listener.
     */
    private boolean isBidding = false;
    /**
     * Defaults that apply when localExtra omits ENABLE_SHAKE or VIDEO_MUTE: shake is enabled and
     * video is muted unless overridden.
     */
    private boolean isEnableShake = true;
    private boolean isMute = true;

    private static final String TAG = "YtCustomerInterstitial";

    /**
     * Non-null from a successful load until the release posted by destory runs; isAdReady depends
     * only on this reference.
     */
    private SAInterstitialAdV2 interstitialAd;
    /**
     * Replaced on every startLoad and kept because show plays the ad through this object, not
     * through interstitialAd.
     */
    private SAAllianceAdV2 saAllianceAd;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> mediaServerExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // The flag must be set before loading so that callbacks fired during the load already take
        // the bidding path.
        isBidding = true;
        loadCustomNetworkAd(context, mediaServerExtra, localExtra);
        // Returns true at once; the bid outcome arrives later through the bidding listener, from
        // the load callback or callLoadError.
        return true;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // localExtra may be null; when present, its values must be Booleans, because the casts
        // unbox them directly.
        if (localExtra != null) {
            if (localExtra.containsKey("ENABLE_SHAKE")) {
                isEnableShake = (boolean) localExtra.get("ENABLE_SHAKE");
            }
            if (localExtra.containsKey("VIDEO_MUTE")) {
                isMute = (boolean) localExtra.get("VIDEO_MUTE");
            }
        }
        // serverExtra must be non-null. Without app_id, no slot lookup happens and the load fails
        // immediately.
        if (serverExtra.containsKey("app_id")) {
            appId = (String) serverExtra.get("app_id");
            // slot_id is preferred, and unit_id is read only when slot_id is absent or empty.
            // Example: {app_id: "a", slot_id: "", unit_id: "u"} leaves slotId as "u".
            if (serverExtra.containsKey("slot_id")) {
                slotId = (String) serverExtra.get("slot_id");
            }
            if (slotId == null || slotId.isEmpty()) {
                if (serverExtra.containsKey("unit_id")) {
                    slotId = (String) serverExtra.get("unit_id");
                }
            }
            // An empty placement fails here, before SDK initialization is attempted.
            if (slotId == null || slotId.isEmpty()) {
                callLoadError(393217, "广告位id为空，请检查聚合后台下发配置!");
                return;
            }
            // Loading starts from the init callback, so it runs only after YTSDKManager reports
            // back.
            YTSDKManager.initYouTuiADN(context, appId, new YTSDKManager.YtAdInitCallBack() {
                @Override
                public void callBack(boolean isSuccess) {
                    // The ad SDK is created with an Activity, so a non-Activity or null context
                    // fails here, after init has run.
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
     * The whole request runs on the UI thread via YTThreadUtils; each call creates a fresh
     * SAAllianceAdV2 that replaces the previous one.
     */
    private void startLoad(final Activity context) {
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                SAAllianceAdParamsV2 saAllianceAdParamsV2 = new SAAllianceAdParamsV2();
                Log.i("YTAdapter", "----加载优推插屏广告V2, slotId = " + slotId + ", 摇一摇 = " + isEnableShake + ", 静音 = " + isMute + "----");
                saAllianceAdParamsV2.setPosId(slotId);
                saAllianceAdParamsV2.setEnableShake(isEnableShake);
                saAllianceAdParamsV2.setMute(isMute);
                // The same mute value feeds both mute setters.
                saAllianceAdParamsV2.setVideoMuted(isMute);
                saAllianceAd = SAAllianceAdSdkV2.getSAAllianceAdManager().createSAAllianceAdV2(context);
                if (saAllianceAd != null) {
                    // Built before loading and passed as the notice object in the successful bid
                    // result, tied to this SAAllianceAdV2.
                    YtCustomerBiddingNotice biddingNotice = new YtCustomerBiddingNotice(saAllianceAd);
                    saAllianceAd.loadSAInterstitialAdV2(saAllianceAdParamsV2, new SAInterstitialAdLoadListenerV2() {
                        @Override
                        public void onInterstitialAdLoad(SAInterstitialAdV2 saInterstitialAd) {
                            // A null ad counts as a load failure with code 393218.
                            if (saInterstitialAd == null) {
                                callLoadError(393218, "load fail, saInterstitialAd is null");
                                return;
                            }
                            // The ad is stored before the bid checks, so isAdReady turns true even
                            // if the bid is then rejected for a bad eCPM.
                            interstitialAd = saInterstitialAd;
                            if (isBidding) {
                                double revenue = 0d;
                                // getECPM yields a string. A null or unparsable value throws, the
                                // exception is swallowed, and revenue stays 0, which the next
                                // check turns into a bid failure.
                                try {
                                    revenue = Double.parseDouble(interstitialAd.getECPM());
                                } catch (Exception e) {
                                }
                                if (revenue <= 0) {
                                    callLoadError(0, "bid ecpm error!");
                                    return;
                                }
                                String biddingToken = UUID.randomUUID().toString();
                                // The price is the parsed eCPM divided by 100, in RMB; for
                                // example, getECPM "1500" is bid as 15.0. A random UUID serves as
                                // the bid token.
                                if (mBiddingListener != null) {
                                    mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(revenue / 100.0d, biddingToken, biddingNotice, ATAdConst.CURRENCY.RMB), null);
                                }
                            } else {
                                if (mLoadListener != null) {
                                    // Outside bidding, success is only the cache-loaded signal.
                                    mLoadListener.onAdCacheLoaded();
                                }
                            }

                            // Listeners are attached after the load is reported. Both onAdDismiss
                            // and onSkippedVideo end as onInterstitialAdClose, and ad errors are
                            // passed on as video errors with the code as a string.
                            interstitialAd.setInterstitialAdInteractionListener(new SAInterstitialAdInteractionListenerV2() {
                                @Override
                                public void onAdShow() {
                                    Log.i(TAG, "onAdShow");
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdShow();
                                    }
                                }

                                @Override
                                public void onAdClick() {
                                    Log.i(TAG, "onAdClick");
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdClicked();
                                    }
                                }

                                @Override
                                public void onAdDismiss() {
                                    Log.i(TAG, "onAdDismiss");
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdClose();
                                    }
                                }

                                @Override
                                public void onAdError(int errorCode, String errorMsg) {
                                    Log.e(TAG, "onAdError, error code = " + errorCode + ", error msg = " + errorMsg);
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdVideoError(String.valueOf(errorCode), errorMsg);
                                    }
                                }

                                @Override
                                public void onSkippedVideo() {
                                    Log.i(TAG, "onSkippedVideo");
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdClose();
                                    }
                                }
                            });

                            // Only playback start, completion and errors reach the impression
                            // listener; onVideoLoad and onVideoPause are only logged.
                            interstitialAd.setInterstitialAdVideoListener(new SAInterstitialAdVideoListenerV2() {
                                @Override
                                public void onVideoError(int errorCode, String errorMsg) {
                                    Log.e(TAG, "onAdError, error code = " + errorCode + ", error msg = " + errorMsg);
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdVideoError(String.valueOf(errorCode), errorMsg);
                                    }
                                }

                                @Override
                                public void onVideoLoad() {
                                    Log.i(TAG, "onVideoLoad");
                                }

                                @Override
                                public void onVideoStartPlay() {
                                    Log.i(TAG, "onVideoStartPlay");
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdVideoStart();
                                    }
                                }

                                @Override
                                public void onVideoPause() {
                                    Log.i(TAG, "onVideoPause");
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.i(TAG, "onVideoComplete");
                                    if (mImpressListener != null) {
                                        mImpressListener.onInterstitialAdVideoEnd();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            Log.e(TAG, "onAdError, error code = " + errorCode + ", error msg = " + errorMsg);
                            // Once an ad has loaded, SDK errors are treated as playback errors for
                            // the impression listener; before that, they become load or bid
                            // failures through callLoadError.
                            if (isAdReady()) {
                                if (mImpressListener != null) {
                                    mImpressListener.onInterstitialAdVideoError(String.valueOf(errorCode), errorMsg);
                                }
                            }else {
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
        // The show call is handed to YTThreadUtils.runOnUIThreadByThreadPool. It does nothing if
        // no load created saAllianceAd or the activity is null, and readiness is not checked here.
        YTThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (saAllianceAd != null && activity != null) {
                    saAllianceAd.showInterstitialV2(activity);
                }
            }
        });
    }

    @Override
    public void destory() {
        // The release is posted to the UI thread, so isAdReady can still return true until that
        // runnable runs; saAllianceAd is left in place.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
            }
        });
    }

    @Override
    public boolean isAdReady() {
        return interstitialAd != null;
    }

    @Override
    public String getNetworkPlacementId() {
        // Empty before the first load; afterwards, the last slot id resolved by
        // loadCustomNetworkAd.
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
     * Bidding failures carry only the message, so the code is dropped. Plain loads report both code
     * and message.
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
