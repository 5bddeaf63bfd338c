/*
 * Adapts the Fission SDK's draw ad to the DrawAdBase contract. loadAd creates a full-width
 * container, records the scene's mute setting and asks the SDK load manager for one ad at the
 * partner position ID; onLoad keeps the first ad and reports success or failure to the load
 * listener. render then wires the SDK's click, show and video callbacks to the caller's
 * interaction and video listeners, puts the SDK view into the container that getAdView returns,
 * and reports render success or failure. Each callback reads its listener field when it fires, so
 * a listener set after loading still receives later events, and events are dropped while it is
 * null.
 */
package com.seldenix.ssp.multi.ad.core.custom.fission;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldenix.ssp.multi.ad.api.nv2.SADrawAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.DrawAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.util2.AdLog;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSlot;
import com.zm.fissionsdk.api.interfaces.IFission;
import com.zm.fissionsdk.api.interfaces.IFissionDraw;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;

import java.util.HashMap;
import java.util.List;

public class FissionDrawAdAdapter extends DrawAdBase {

    /**
     * Kept from loadAd so that renderAd builds the SDK view with the same context.
     */
    public Context context;
    /**
     * Created in loadAd and returned by getAdView, so it stays null until loadAd runs. Whether it
     * already holds a child is also how renderAd tells that the ad was rendered.
     */
    public FrameLayout adContainer;
    public SADrawAdMV2.InteractionListener interactionListener;
    public LoadListener loadListener;
    public SADrawAdMV2.VideoListener videoListener;
    /**
     * The loaded ad, set or cleared in onLoad; isReady, getEcpm, renderAd and destroy each test it
     * for null.
     */
    public IFissionDraw fissionDraw;
    /**
     * Defaults to muted; loadAd overwrites it from the scene and onShow applies it to the ad.
     */
    public boolean videoMuted = true;

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.FISSION;
    }

    @Override
    public View getAdView() {
        return adContainer;
    }

    /**
     * Reports the SDK's eCPM as a string, or "0" while no ad is held.
     */
    @Override
    public String getEcpm() {
        if (fissionDraw != null) {
            return String.valueOf(fissionDraw.getECpm());
        }
        return "0";
    }

    /**
     * True once onLoad has stored an ad; it does not check whether the ad was rendered.
     */
    @Override
    public boolean isReady() {
        return fissionDraw != null;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 scene) {
        this.context = context;
        adContainer = new FrameLayout(context);
        // The width fills the parent and the height wraps the ad view that renderAd adds later.
        adContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Read here but only applied in onShow, once the SDK starts showing the ad.
        videoMuted = scene.isVideoMuted();
        // Requests one ad for the partner position ID from getAdnInfo; getAdnInfo must return
        // non-null info or this step throws.
        FissionSlot.Builder builder = new FissionSlot.Builder().setContext(context).setRequestId(getRequestId())
                .setSlotType(1)
                .setSlotId(getAdnInfo().getPartnerPosId())
                .setExpressType(2)
                .setCount(1);
        FissionSlot slot = builder.build();
        // The result comes back through this listener's onError or onLoad, not through loadAd's
        // return.
        FissionSdk.getLoadManager().loadDraw(slot, new IFissionLoadManager.DrawLoadListener() {
            @Override
            public void onError(final int code, final String msg) {
                AdLog.logError("FissionDrawAdAdapter", "onError code:" + code + " , msg:" + msg);
                if (loadListener != null) {
                    // The SDK's code and message are passed to the load listener unchanged.
                    loadListener.onFailure(code, msg);
                }
            }

            @Override
            public void onLoad(List<IFissionDraw> list) {
                // A null or empty list clears the field, so an earlier ad is not reported again.
                fissionDraw = list != null && !list.isEmpty() ? list.get(0) : null;
                if (fissionDraw != null) {
                    if (loadListener != null) {
                        loadListener.onSuccess();
                    }
                } else {
                    if (loadListener != null) {
                        // Code -1 reports a null or empty list, separately from the SDK's own
                        // error codes.
                        loadListener.onFailure(-1, "Fission Draw ad list is null");
                    }
                }
            }
        });
    }

    /**
     * Delegates to renderAd; calls after the container already holds a view do nothing.
     */
    @Override
    public void render() {
        renderAd();
    }

    @Override
    public void setDrawAdInteractionListener(SADrawAdMV2.InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void setDrawAdVideoListener(SADrawAdMV2.VideoListener listener) {
        this.videoListener = listener;
    }

    @Override
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void notifyBiddingLose(float ecpm, CurrencyEnumV2 currencyEnum, AdnTypeEnumV2 winnerAdn, LoseReasonEnumV2 loseReasonEnum, HashMap<String, Object> extras) {

    }

    @Override
    public void notifyBiddingWin(float ecpm, CurrencyEnumV2 currencyEnum, AdnTypeEnumV2 secondAdn, HashMap<String, Object> extras) {

    }

    /**
     * Does nothing when no ad is loaded, so rendering before a successful load reports neither
     * success nor failure.
     */
    public final void renderAd() {
        try {
            // already rendered
            if (adContainer != null && adContainer.getChildCount() > 0) {
                // Returning here also skips onAdRenderSuccess, so a second render sends no
                // callback.
                return;
            }
            if (fissionDraw != null) {
                // Both listeners are attached before the view is requested and added, so they are
                // registered before the ad can be shown.
                fissionDraw.setDrawInteractionListener(new IFissionDraw.DrawInteractionListener() {
                    @Override
                    public void onClick(View view) {
                        if (interactionListener != null) {
                            interactionListener.onAdClick();
                        }
                    }

                    @Override
                    public void onShow() {
                        // Mute is applied on each show, using the value read from the scene in
                        // loadAd.
                        fissionDraw.setVideoMute(videoMuted);
                        if (interactionListener != null) {
                            interactionListener.onAdShow();
                        }
                    }

                    @Override
                    public void onShowFailed(int code, String msg) {
                        if (interactionListener != null) {
                            // A show failure from the SDK reaches the caller as a render failure
                            // with the SDK's own code and message.
                            interactionListener.onAdRenderFailure(code, msg);
                        }
                    }
                });
                // SDK video events are renamed for the caller: completion becomes onVideoEnd,
                // continue-play becomes onVideoStart and play becomes onVideoLoad, while pause and
                // error keep their meaning.
                fissionDraw.setVideoListener(new IFission.VideoListener() {
                    @Override
                    public void onVideoComplete() {
                        AdLog.logError("FissionDrawAdAdapter", "onVideoComplete");
                        if (videoListener != null) {
                            videoListener.onVideoEnd();
                        }
                    }

                    @Override
                    public void onVideoContinuePlay() {
                        AdLog.logError("FissionDrawAdAdapter", "onVideoContinuePlay");
                        if (videoListener != null) {
                            videoListener.onVideoStart();
                        }
                    }

                    @Override
                    public void onVideoError(int code, String msg) {
                        AdLog.logError("FissionDrawAdAdapter", "onVideoError code:" + code + " msg:" + msg);
                        if (videoListener != null) {
                            videoListener.onVideoError(code, msg);
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        AdLog.logError("FissionDrawAdAdapter", "onVideoPause");
                        if (videoListener != null) {
                            videoListener.onVideoPause();
                        }
                    }

                    @Override
                    public void onVideoPlay() {
                        AdLog.logError("FissionDrawAdAdapter", "onVideoPlay");
                        if (videoListener != null) {
                            videoListener.onVideoLoad();
                        }
                    }
                });
                // Built with the context saved in loadAd.
                View adView = fissionDraw.getDrawView(context);
                if (adView != null) {
                    // Adding the view makes the container's child count nonzero, which the check
                    // at the top uses to skip later renders.
                    adContainer.addView(adView);
                    if (interactionListener != null) {
                        interactionListener.onAdRenderSuccess();
                    }
                } else {
                    if (interactionListener != null) {
                        // A missing SDK view is reported with code 8454 and a fixed message, the
                        // same pair the catch block sends.
                        interactionListener.onAdRenderFailure(8454, "\u6e32\u67d3\u5931\u8d25\u3002");
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while rendering is logged through LogReporter with code "600" and then
            // reported as a render failure, so the caller gets a callback and the exception does
            // not propagate.
            SdkLog sdkLog = SdkLog.createErrorLog(e, "600", "Draw render:");
            LogReporter.getInstance().report(sdkLog);
            if (interactionListener != null) {
                interactionListener.onAdRenderFailure(8454, "\u6e32\u67d3\u5931\u8d25\u3002");
            }
        }
    }

    @Override
    public void destroy() {
        // Releases the SDK ad if one was loaded; the container and listeners are left as they are.
        if (fissionDraw != null) {
            fissionDraw.destroy();
        }
    }

    /**
     * Passed to the slot builder in loadAd; a subclass can override it to supply a request ID.
     */
    public String getRequestId() {
        return "";
    }
}
