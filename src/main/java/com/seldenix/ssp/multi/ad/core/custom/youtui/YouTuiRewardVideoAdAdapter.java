/*
 * Adapts the alliance SDK's reward video ad to the RewardAdBase contract used by the multi-network
 * layer. The caller sets the load listener first. loadAd then builds request parameters from the
 * scene and stores the SDK ad once the load callback delivers it, and isReady and getEcpm read
 * that stored ad. showRewardAdInActivity routes the SDK interaction callbacks to the stored
 * interaction listener and shows through the same SAAllianceAd that loaded it, so both must still
 * be set. Bidding results go through a lazily created BiddingNotifier, and destroy releases the
 * loaded ad.
 */
package com.seldenix.ssp.multi.ad.core.custom.youtui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAd;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdInteractionListener;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.seldenix.ssp.ad.bean.RewardInfo;
import com.seldenix.ssp.multi.ad.api.nv2.SARewardAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.bean.RewardInfoV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.RewardAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidding.BiddingNotifier;

import java.util.HashMap;

public class YouTuiRewardVideoAdAdapter extends RewardAdBase {

    /**
     * Set through setLoadListener; loadAd returns without requesting anything while this is null,
     * so it must be set before loading.
     */
    private RewardLoadListener loadListener;
    private SARewardAdMV2.InteractionListener interactionListener;

    /**
     * Created anew by each loadAd and used by the show call and the BiddingNotifier; onError
     * clears it, so a later show reports an error instead of showing.
     */
    private SAAllianceAd allianceAd;
    /**
     * Non-null only after a load that delivered an ad, which is what makes isReady true and
     * getEcpm non-empty.
     */
    private SARewardVideoAd rewardVideoAd;

    /**
     * Built on the first bidding call from whatever allianceAd holds at that moment, then reused
     * even if a later load replaces allianceAd.
     */
    private BiddingNotifier biddingReporter;


    @Override
    public void loadAd(Context context, SASceneMV2 scene) {
        if (loadListener==null){
            return;
        }
        SAAllianceAdParams yParams = new SAAllianceAdParams();
        // The scene's express width and height serve as both the accepted image size and the
        // accepted express view size.
        yParams.setImageAcceptedWidth(scene.getExpressViewWidth());
        yParams.setImageAcceptedHeight(scene.getExpressViewHeight());
        yParams.setExpressViewAcceptedWidth(scene.getExpressViewWidth());
        yParams.setExpressViewAcceptedHeight(scene.getExpressViewHeight());
        // A single ad is requested, matching the single rewardVideoAd field that stores the
        // result.
        yParams.setAdCount(1);
        yParams.setPosId(scene.getPosId());
        yParams.setMute(scene.isVideoMuted());
        yParams.setEnableShake(scene.isEnableShake());
        // A fresh SAAllianceAd replaces any instance kept from an earlier load.
        allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(null);
        allianceAd.loadSARewardAd(yParams, new SARewardVideoAdLoadListener() {
            @Override
            public void onResourceLoad() {
            }

            @Override
            public void onRewardVideoAdLoad(SARewardVideoAd ad) {
                // A success callback that carries no ad is reported as load failure 8449 rather
                // than as success.
                if (ad == null) {
                    loadListener.onLoadFail(8449, "请求成功 无广告填充，请联系技术进行排查。");
                    return;
                }
                rewardVideoAd = ad;
                loadListener.onLoadSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                // Dropping allianceAd here means showRewardAdInActivity reports 8454 until another
                // load succeeds.
                allianceAd = null;
                loadListener.onLoadFail(code, msg);
            }
        });
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.YT;
    }

    @Override
    public String getEcpm() {
        // Converts the SDK's ECPM value to text; before a load or after destroy the result is an
        // empty string.
        return rewardVideoAd != null ? String.valueOf(rewardVideoAd.getECPM()) : "";
    }

    @Override
    public boolean isReady() {
        return rewardVideoAd != null;
    }

    @Override
    public void showRewardAdInActivity(Activity activity) {
        // Both objects are needed: the stored ad receives the listener and allianceAd performs the
        // show. If either is missing, the caller gets error 8454 rather than a silent return.
        if (rewardVideoAd == null || allianceAd == null) {
            if (interactionListener != null) {
                interactionListener.onAdError(8454, "渲染失败。");
            }
            return;
        }
        // Each callback rechecks interactionListener, so the listener may be null or replaced
        // after the show starts.
        rewardVideoAd.setRewardVideoAdInteractionListener(new SARewardVideoAdInteractionListener() {

            @Override
            public void onAdClick() {
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (interactionListener != null) {
                    interactionListener.onAdClose();
                }
            }

            @Override
            public void onAdShow() {
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }

            @Override
            public void onVideoError() {
                if (interactionListener != null) {
                    interactionListener.onAdError(8454, "渲染失败。");
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewardVerify(RewardInfo rewardInfo) {
                // Copies the SDK reward into the V2 type field by field, skipping null values and,
                // for the amount, empty strings too. Validity and error code are always copied,
                // and a null rewardInfo is forwarded as null.
                RewardInfoV2 rewardInfoV2 = null;
                if (rewardInfo != null) {
                    rewardInfoV2 = new RewardInfoV2();
                    if (!TextUtils.isEmpty(rewardInfo.getRewardAmount())) {
                        rewardInfoV2.setRewardAmount(rewardInfo.getRewardAmount());
                    }
                    if (rewardInfo.getExtraInfo() != null) {
                        rewardInfoV2.setExtraInfo(rewardInfo.getExtraInfo());
                    }
                    if (rewardInfo.getRewardName() != null) {
                        rewardInfoV2.setRewardName(rewardInfo.getRewardName());
                    }
                    if (rewardInfo.getErrorMsg() != null) {
                        rewardInfoV2.setErrorMsg(rewardInfo.getErrorMsg());
                    }
                    if (rewardInfo.getTransId() != null) {
                        rewardInfoV2.setTransId(rewardInfo.getTransId());
                    }
                    if (rewardInfo.getUserId() != null) {
                        rewardInfoV2.setUserId(rewardInfo.getUserId());
                    }
                    rewardInfoV2.setValid(rewardInfo.isValid());
                    rewardInfoV2.setErrorCode(rewardInfo.getErrorCode());
                }
                if (interactionListener != null) {
                    interactionListener.onAdRewardVerify(rewardInfoV2);
                }

            }
        });
        // The listener is registered before this call so that callbacks raised during the show
        // reach it.
        allianceAd.showRewardAd(activity);
    }

    @Override
    public void notifyBiddingWin(float bid, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, HashMap<String, Object> extra) {
        if (biddingReporter == null) {
            biddingReporter = new BiddingNotifier(allianceAd);
        }
        biddingReporter.reportBidWin(bid, currency, adnType, extra);
    }

    @Override
    public void notifyBiddingLose(float bid, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> extra) {
        if (biddingReporter == null) {
            biddingReporter = new BiddingNotifier(allianceAd);
        }
        biddingReporter.reportBidLose(bid, currency, adnType, loseReason, extra);
    }

    @Override
    public void destroy() {
        // Only the loaded ad gets an SDK destroy call; allianceAd is just dropped. Nulling both
        // makes isReady false and getEcpm empty.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
        if (allianceAd != null) {
            allianceAd = null;
        }
    }

    @Override
    public void setLoadListener(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void setRewardAdInteractionListener(SARewardAdMV2.InteractionListener adInteractionListener) {
        this.interactionListener = adInteractionListener;
    }
}
