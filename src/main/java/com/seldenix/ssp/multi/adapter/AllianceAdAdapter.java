/*
 * Turns the public SAAllianceAdV2 calls into scene loads. Each load method builds an SASceneMV2
 * from the caller's params through buildScene, rejects an empty position ID with code 4354, and
 * otherwise hands the scene to a scene loader obtained from MultiSdkManager. A successful load
 * stores the result in currentAd and gives the caller a format-specific wrapper, while a failure
 * only forwards the code and message. The show and bidding methods take no ad argument and
 * dispatch on the runtime type of currentAd, so they only act after a successful load of a
 * matching format on the same instance.
 */
package com.seldenix.ssp.multi.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdParamsV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceNativeFeedAdDataV2;
import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.nativeadv2.SANativeFeedAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.nv2.SADrawAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SAExpressFeedAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SAInterstitialAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SANativeFeedAdDataMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SARewardAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASplashAdMV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.AdnSceneBase;
import com.seldenix.ssp.multi.adapter3.BaseExpressFeedAdapter;
import com.seldenix.ssp.multi.adapter3.BaseNativeFeedAdapter;
import com.seldenix.ssp.multi.adapter3.DrawAdBase;
import com.seldenix.ssp.multi.adapter3.InterstitialAdBase;
import com.seldenix.ssp.multi.adapter3.MultiSdkManager;
import com.seldenix.ssp.multi.adapter3.RewardAdBase;
import com.seldenix.ssp.multi.adapter3.SceneLoader;
import com.seldenix.ssp.multi.adapter3.SplashAdapter;
import com.seldenix.ssp.multi.bidreport.BidLog;
import com.seldenix.ssp.multi.util2.AdLog;
import com.seldenix.ssp.multi.util2.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapts the SAAllianceAdV2 API onto MultiSdkManager's scene loader. One instance tracks one
 * ad at a time through currentAd, and the show and bidding calls act on whatever that field holds.
 */
public class AllianceAdAdapter implements SAAllianceAdV2 {

    /**
     * Set by each successful draw, express feed, native, interstitial, reward or splash load, replacing
     * the previous ad. It is null until the first such load, and every use goes through
     * instanceof, so calls made before then do nothing.
     */
    public AdnSceneBase currentAd;
    /**
     * Used for every scene load, for the screen-width fallback in buildScene, and as the context
     * handed to a splash ad when it is shown.
     */
    public Context context;

    public AllianceAdAdapter(Context context) {
        this.context = context;
    }

    /**
     * Loads a draw ad with the loader's default timeout: 0 is passed, so buildScene sets none.
     */
    @Override
    public void loadSADrawAdV2(SAAllianceAdParamsV2 params, SADrawAdLoadListenerV2 listener) {
        // The scene is built before the position ID is checked, so the log line below runs even
        // when the ID is empty, and the check itself reads params rather than the scene.
        SASceneMV2 scene = buildScene(params, 0);
        AdLog.logMessage("开始加载DrawAd :" + scene.getPosId());
        // A null or empty position ID fails synchronously with code 4354, recorded in BidLog and
        // sent to the listener before any loader is requested; every load method repeats this
        // guard.
        if (TextUtils.isEmpty(params.getPosId())) {
            BidLog.logFailure(4354, "请求失败，请检查是否设置代码位ID。");
            listener.onError(4354, "请求失败，请检查是否设置代码位ID。");
            return;
        }
        // A scene loader is requested from MultiSdkManager on each load call, and the loaded
        // object is both kept in currentAd and passed into the wrapper the caller receives, so
        // both are built on the same ad.
        MultiSdkManager.createSceneLoader().loadDrawAd(context, scene, new SceneLoader.LoadCallback<DrawAdBase>() {
            @Override
            public void onSuccess(DrawAdBase drawAdBase) {
                AdLog.logMessage("DrawAd Load Success: " + drawAdBase.getPartner().name());
                // currentAd is set before the listener runs, so code in onDrawAdLoad that shows
                // the ad or reports a bid result already reaches this ad.
                currentAd = drawAdBase;
                listener.onDrawAdLoad(new DrawAdAdapter(drawAdBase));
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed load leaves currentAd unchanged, so later show or bidding calls still
                // reach whatever ad the previous successful load stored.
                AdLog.logMessage("DrawAd Load failed code:" + code + " msg:" + message);
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadSAExpressFeedAdV2(SAAllianceAdParamsV2 params, ViewGroup container, SAExpressFeedAdLoadListenerV2 listener) {
        SASceneMV2 scene = buildScene(params, 0);
        AdLog.logMessage("开始加载模板信息流 :" + scene.getPosId());
        if (TextUtils.isEmpty(params.getPosId())) {
            BidLog.logFailure(4354, "请求失败，请检查是否设置代码位ID。");
            listener.onError(4354, "请求失败，请检查是否设置代码位ID。");
            return;
        }
        MultiSdkManager.createSceneLoader().loadExpressFeedAd(context, scene, new SceneLoader.LoadCallback<BaseExpressFeedAdapter>() {
            @Override
            public void onSuccess(BaseExpressFeedAdapter baseExpressFeedAdapter) {
                AdLog.logMessage("FeedExpressAd Load Success: " + baseExpressFeedAdapter.getPartner().name());
                currentAd = baseExpressFeedAdapter;

                // The loader yields a single ad, so the listener always receives a one-element
                // list.
                List<SAExpressFeedAdV2> list = new ArrayList<>();
                list.add(new ExpressFeedAdAdapter(baseExpressFeedAdapter));
                listener.onExpressFeedAdLoad(list);
            }

            @Override
            public void onFailure(int code, String message) {
                AdLog.logMessage("FeedExpressAd Load failed code:" + code + " msg:" + message);
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadSAInterstitialAdV2(SAAllianceAdParamsV2 params, SAInterstitialAdLoadListenerV2 listener) {
        SASceneMV2 scene = buildScene(params, 0);
        AdLog.logMessage("开始加载插屏 :" + scene.getPosId());
        if (TextUtils.isEmpty(params.getPosId())) {
            BidLog.logFailure(4354, "请求失败，请检查是否设置代码位ID。");
            listener.onError(4354, "请求失败，请检查是否设置代码位ID。");
            return;
        }
        MultiSdkManager.createSceneLoader().loadInterstitialAd(context, scene, new SceneLoader.LoadCallback<InterstitialAdBase>() {
            @Override
            public void onSuccess(InterstitialAdBase interstitialAdBase) {
                AdLog.logMessage("InterstitialAd Load Success: " + interstitialAdBase.getPartner().name());
                currentAd = interstitialAdBase;
                listener.onInterstitialAdLoad(new InterstitialAdAdapter(interstitialAdBase));
            }

            @Override
            public void onFailure(int code, String message) {
                AdLog.logMessage("InterstitialAd Load failed code:" + code + " msg:" + message);
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadSANativeFeedAdV2(SAAllianceAdParamsV2 params, SANativeFeedAdLoadListenerV2 listener) {
        // Unlike the other load methods, a null listener ends the call here, before a scene is
        // built or anything is logged.
        if (listener == null) {
            return;
        }
        SASceneMV2 scene = buildScene(params, 0);
        AdLog.logMessage("开始加载自渲染 :" + scene.getPosId());
        if (TextUtils.isEmpty(params.getPosId())) {
            BidLog.logFailure(4354, "请求失败，请检查是否设置代码位ID。");
            listener.onError(4354, "请求失败，请检查是否设置代码位ID。");
            return;
        }
        MultiSdkManager.createSceneLoader().loadNativeFeedAd(context, scene, new SceneLoader.LoadCallback<BaseNativeFeedAdapter>() {
            @Override
            public void onSuccess(BaseNativeFeedAdapter baseNativeFeedAdapter) {
                AdLog.logMessage("SelfRenderAd Load Success: " + baseNativeFeedAdapter.getPartner().name());
                currentAd = baseNativeFeedAdapter;
                // The native result reaches the caller through SAAllianceNativeFeedAdDataV2
                // instead of a wrapper class from this package.
                listener.onNativeFeedAdLoad(new SAAllianceNativeFeedAdDataV2(baseNativeFeedAdapter));
            }

            @Override
            public void onFailure(int code, String message) {
                AdLog.logMessage("SelfRenderAd Load failed code:" + code + " msg:" + message);
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadSARewardAdV2(SAAllianceAdParamsV2 params, SARewardVideoAdLoadListenerV2 listener) {
        SASceneMV2 scene = buildScene(params, 0);
        AdLog.logMessage("开始加载激励 :" + scene.getPosId());
        if (TextUtils.isEmpty(params.getPosId())) {
            BidLog.logFailure(4354, "请求失败，请检查是否设置代码位ID。");
            listener.onError(4354, "请求失败，请检查是否设置代码位ID。");
            return;
        }
        MultiSdkManager.createSceneLoader().loadRewardAd(context, scene, new SceneLoader.LoadCallback<RewardAdBase>() {
            @Override
            public void onSuccess(RewardAdBase rewardAdBase) {
                AdLog.logMessage("RewardAd Load Success: " + rewardAdBase.getPartner().name());
                currentAd = rewardAdBase;
                listener.onRewardVideoAdLoad(new RewardVideoAdAdapter(rewardAdBase));
            }

            @Override
            public void onFailure(int code, String message) {
                AdLog.logMessage("RewardAd Load failed code:" + code + " msg:" + message);
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadSASplashAdV2(SAAllianceAdParamsV2 params, ViewGroup container, int timeout, SASplashAdLoadListenerV2 listener) {
        // Only splash passes a caller timeout to buildScene; a value of zero or less leaves the
        // scene at the loader's default, just as the other formats do.
        SASceneMV2 scene = buildScene(params, timeout);
        AdLog.logMessage("开始加载开屏 :" + params.getPosId());
        if (TextUtils.isEmpty(params.getPosId())) {
            BidLog.logFailure(4354, "请求失败，请检查是否设置代码位ID。");
            listener.onError(4354, "请求失败，请检查是否设置代码位ID。");
            return;
        }
        MultiSdkManager.createSceneLoader().loadSplashAd(context, scene, new SceneLoader.LoadCallback<SplashAdapter>() {
            @Override
            public void onSuccess(SplashAdapter splashAdapter) {
                AdLog.logMessage("SplashAd Load Success: " + splashAdapter.getPartner().name());
                currentAd = splashAdapter;
                listener.onSplashAdLoad(new SplashAdWrapper(splashAdapter));
            }

            @Override
            public void onFailure(int code, String message) {
                AdLog.logMessage("SplashAd Load failed code:" + code + " msg:" + message);
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void notifyBiddingLose(float price, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> extra) {
        // Dispatch checks reward, splash, interstitial, draw, express feed, then native, and only
        // the first interface currentAd matches receives the loss; a null currentAd or any other
        // type matches none, and the report is dropped.
        if (currentAd instanceof SARewardAdMV2) {
            ((SARewardAdMV2) currentAd).notifyBiddingLose(price, currency, adnType, loseReason, extra);
        } else if (currentAd instanceof SASplashAdMV2) {
            ((SASplashAdMV2) currentAd).notifyBiddingLose(price, currency, adnType, loseReason, extra);
        } else if (currentAd instanceof SAInterstitialAdMV2) {
            ((SAInterstitialAdMV2) currentAd).notifyBiddingLose(price, currency, adnType, loseReason, extra);
        } else if (currentAd instanceof SADrawAdMV2) {
            ((SADrawAdMV2) currentAd).notifyBiddingLose(price, currency, adnType, loseReason, extra);
        } else if (currentAd instanceof SAExpressFeedAdMV2) {
            ((SAExpressFeedAdMV2) currentAd).notifyBiddingLose(price, currency, adnType, loseReason, extra);
        } else if (currentAd instanceof SANativeFeedAdDataMV2) {
            ((SANativeFeedAdDataMV2) currentAd).notifyBiddingLose(price, currency, adnType, loseReason, extra);
        }
    }

    @Override
    public void notifyBiddingWin(float price, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, HashMap<String, Object> extra) {
        // Same dispatch order as notifyBiddingLose; when currentAd matches no listed type, the win
        // report is silently dropped.
        if (currentAd instanceof SARewardAdMV2) {
            ((SARewardAdMV2) currentAd).notifyBiddingWin(price, currency, adnType, extra);
        } else if (currentAd instanceof SASplashAdMV2) {
            ((SASplashAdMV2) currentAd).notifyBiddingWin(price, currency, adnType, extra);
        } else if (currentAd instanceof SAInterstitialAdMV2) {
            ((SAInterstitialAdMV2) currentAd).notifyBiddingWin(price, currency, adnType, extra);
        } else if (currentAd instanceof SADrawAdMV2) {
            ((SADrawAdMV2) currentAd).notifyBiddingWin(price, currency, adnType, extra);
        } else if (currentAd instanceof SAExpressFeedAdMV2) {
            ((SAExpressFeedAdMV2) currentAd).notifyBiddingWin(price, currency, adnType, extra);
        } else if (currentAd instanceof SANativeFeedAdDataMV2) {
            ((SANativeFeedAdDataMV2) currentAd).notifyBiddingWin(price, currency, adnType, extra);
        }
    }

    @Override
    public void showInterstitialV2(Activity activity) {
        // Shows only when the latest successful load produced an interstitial; after a reward or
        // splash load, currentAd fails this check and nothing happens.
        if (currentAd instanceof SAInterstitialAdMV2) {
            ((SAInterstitialAdMV2) currentAd).showInterstitialAdInActivity(activity);
        }
    }

    @Override
    public void showRewardAdV2(Activity activity) {
        // Needs currentAd to hold a reward ad, which is the same object the RewardVideoAdAdapter
        // from loadSARewardAdV2 was built on.
        if (currentAd instanceof SARewardAdMV2) {
            ((SARewardAdMV2) currentAd).showRewardAdInActivity(activity);
        }
    }

    @Override
    public void showSplashV2(ViewGroup viewGroup) {
        // The splash is drawn into the given container using the context this adapter was
        // constructed with, not one supplied by the caller.
        if (currentAd instanceof SASplashAdMV2) {
            ((SASplashAdMV2) currentAd).showSplashAdInContainer(viewGroup, context);
        }
    }

    @Override
    public void showFeedAdV2(ViewGroup viewGroup) {

    }

    /**
     * params must not be null, since its getters are called unconditionally.
     */
    public final SASceneMV2 buildScene(SAAllianceAdParamsV2 params, int timeout) {

        SASceneMV2.Builder builder = new SASceneMV2.Builder()
                .setPosId(params.getPosId())
                .setVideoMuted(params.getMute())
                .setUserId(params.getUserId())
                .setExtraInfo(params.getExtraInfo());
        // Shake comes from the SDK-wide init params, not the per-request params; when
        // MultiSdkManager has none, the builder's own default is kept.
        SAAllianceAdInitParamsV2 initParams = MultiSdkManager.getInstance().getInitParams();
        if (initParams != null) {
            builder.setEnableShake(initParams.isEnableShake());
        }

        // Image size falls back to the express view size, the width finally to the screen width
        int width = params.getImageAcceptedWidth();
        int height = params.getImageAcceptedHeight();
        // Example: image size 0x0 with express size 360x0 gives width 360 and height 0; with all
        // four sizes at 0, width becomes the screen width while height stays 0, because height has
        // no screen fallback.
        if (width <= 0) {
            width = params.getExpressViewAcceptedWidth();
        }
        if (height <= 0) {
            height = params.getExpressViewAcceptedHeight();
        }
        if (width <= 0) {
            width = DisplayUtils.getScreenWidth(context);
        }
        builder.setExpressViewSize(width, height);
        // A timeout of zero or less skips setLoadTimeOut entirely, including the 0 passed by every
        // non-splash loader.
        if (timeout > 0) {
            builder.setLoadTimeOut(timeout);
        }
        return builder.build();
    }
}
