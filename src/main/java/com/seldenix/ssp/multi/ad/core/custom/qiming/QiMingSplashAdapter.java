/*
 * Adapts a QiMing splash ad to the SDK's SplashAdapter. loadAd builds a SplashAd with mute and
 * shake settings from the scene and registers this object as its listener. onAdReceive stores the
 * returned SplashAdInfo and reports load success, and showSplashAdInContainer attaches and renders
 * that info's view. The stored splashAdInfo is the shared state: its presence makes isReady true,
 * supplies the eCPM, and decides whether a QiMing failure counts as a load failure or a show
 * failure. Events after showing go to the interaction listener, and the skipped flag stops a close
 * after a skip from also being reported as time over.
 */
package com.seldenix.ssp.multi.ad.core.custom.qiming;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASplashAdMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.SplashAdapter;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.util2.PriceUtils;
import com.ja.adx.qiming.ad.SplashAd;
import com.ja.adx.qiming.ad.bean.SplashAdInfo;
import com.ja.adx.qiming.ad.listener.SplashAdListener;

import java.util.HashMap;

public class QiMingSplashAdapter extends SplashAdapter implements SplashAdListener {
    public LoadListener loadListener;
    public SASplashAdMV2.InteractionListener interactionListener;

    public SplashAdInfo splashAdInfo;
    /**
     * Set by onAdSkip and never cleared in this class, so once a skip is seen, every later close
     * is kept from reporting time over.
     */
    public boolean skipped = false;

    @Override
    public void destroy() {
        // Releasing and clearing the info also makes isReady false and makes getEcpm return an
        // empty string afterwards.
        if (splashAdInfo != null) {
            splashAdInfo.release();
            splashAdInfo = null;
        }
    }

    @Override
    public String getEcpm() {
        if (splashAdInfo != null) {
            // The raw bid price as text, before the rate discount that is applied when the win
            // notice is sent.
            return String.valueOf(splashAdInfo.getBidPrice());
        }
        return "";
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.QI_MING;
    }

    @Override
    public boolean isReady() {
        return splashAdInfo != null;
    }

    @Override
    public void loadAd(SASceneMV2 scene, Context context) {
        // A new SplashAd is created for each load and is not kept in a field, so results arrive
        // only through this adapter's listener callbacks.
        SplashAd splashAd = new SplashAd(context);
        splashAd.setMute(scene.isVideoMuted());
        splashAd.setSensorDisable(!scene.isEnableShake());
        splashAd.setListener(this);

        splashAd.loadAd(getAdnInfo().getPartnerPosId());
    }

    @Override
    public void onAdFailed(com.ja.adx.qiming.ad.error.Error error) {
        // Before any ad has been received, a failure is a load failure; once splashAdInfo is set
        // it is a show failure instead. If the matching listener is null the error is dropped.
        if (loadListener != null && splashAdInfo == null) {
            loadListener.onLoadFailure(error.getCode(), error.getError());
        } else {
            if (interactionListener != null && splashAdInfo != null) {
                interactionListener.onShowFailure(error.getCode(), error.getError());
            }
        }
    }

    @Override
    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void setSplashAdInteractionListener(SASplashAdMV2.InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void showSplashAdInContainer(ViewGroup container, Context context) {
        // Showing needs both a container and a received ad; otherwise the listener gets code 8454
        // and nothing is added to the view tree.
        if(container == null || splashAdInfo == null) {
            if(interactionListener != null) {
                interactionListener.onShowFailure(8454, "渲染失败。");
            }
            return;
        }

        // An expired ad is not shown, and the listener gets show failure -1 instead.
        if(splashAdInfo.isOvertime()){
            if(interactionListener != null) {
                interactionListener.onShowFailure(-1, "QiMing Splash Ad is OverTime");
            }
            return;
        }

        View splashView = splashAdInfo.getSplashAdView();
        // When the info has no view, nothing is added, no win notice is sent and no callback
        // fires.
        if(splashView != null){
            try {
                // The bid price is discounted by the configured rate through PriceUtils, and the
                // int cast drops any fraction, so a discounted 12.9 is sent as 12.
                int bidPrice = (int) PriceUtils.getDiscountedPrice(String.valueOf(splashAdInfo.getBidPrice()), getAdnInfo().getRate());
                //竞胜反馈
                splashAdInfo.sendWinNotice(bidPrice);
                // The win notice goes out before the view is attached and rendered. An exception
                // in these steps is logged and reported, and the listener gets show failure 8454.
                container.addView(splashView);
                splashAdInfo.render();
            } catch(Exception e){
                SdkLog sdkLog = SdkLog.createErrorLog(e,"700","QiMing splash");
                LogReporter.getInstance().report(sdkLog);
                if(interactionListener != null) {
                    interactionListener.onShowFailure(8454, "渲染失败。");
                }
            }
        }
    }


    @Override
    public void onAdClick(SplashAdInfo splashAdInfo) {
        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    @Override
    public void onAdClose(SplashAdInfo splashAdInfo) {
        // After a skip, onAdSkip has already told the listener, so the following close does not
        // also report time over.
        if (interactionListener != null && !skipped) {
            interactionListener.onAdTimeOver();
        }
    }

    @Override
    public void onAdExpose(SplashAdInfo splashAdInfo) {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    @Override
    public void onAdReceive(SplashAdInfo splashAdInfo) {
        // Storing the info is what makes isReady true and sends later onAdFailed calls down the
        // show-failure path.
        this.splashAdInfo = splashAdInfo;

        if (this.loadListener != null) {
            this.loadListener.onLoadSuccess();
        }
    }

    @Override
    public void onAdSkip(SplashAdInfo splashAdInfo) {
        // The flag is set before the listener is called, so a close fired during or after the skip
        // callback is already suppressed.
        skipped = true;
        if (interactionListener != null) {
            interactionListener.onAdSkip();
        }
    }

    @Override
    public void onAdTick(long millisUntilFinished) {

    }

    @Override
    public void notifyBiddingLose(float winPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> adaptersParas) {

    }

    @Override
    public void notifyBiddingWin(float secPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, HashMap<String, Object> adaptersParas) {

    }
}
