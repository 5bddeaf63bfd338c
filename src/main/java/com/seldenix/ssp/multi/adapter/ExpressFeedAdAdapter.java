/*
 * Adapts an SAExpressFeedAdMV2 to the SAExpressFeedAdV2 interface by passing render, destroy and
 * eCPM calls straight to it. Interaction events go through an anonymous callback that null-checks
 * the given listener on each event. Ad mode, interaction type and platform type are fixed values
 * and are not read from the wrapped ad.
 */
package com.seldenix.ssp.multi.adapter;

import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdVideoListenerV2;
import com.seldenix.ssp.multi.ad.api.nv2.SAExpressFeedAdMV2;

public class ExpressFeedAdAdapter implements SAExpressFeedAdV2 {

    /**
     * Public and final. It must be non-null, since every forwarded call uses it without a check.
     */
    public final SAExpressFeedAdMV2 expressFeedAd;

    public ExpressFeedAdAdapter(SAExpressFeedAdMV2 expressFeedAd) {
        this.expressFeedAd = expressFeedAd;
    }

    @Override
    public void render() {
        expressFeedAd.render();
    }

    @Override
    public void destroy() {
        expressFeedAd.destroy();
    }

    @Override
    public String getECPM() {
        return expressFeedAd.getEcpm();
    }

    /**
     * The listener is captured by the anonymous callback and is not kept in a field. A null
     * listener still registers a callback that ignores all events.
     */
    @Override
    public void setExpressFeedAdInteractionListener(final SAExpressFeedAdInteractionListenerV2 listener) {
        expressFeedAd.setInteractionListener(new SAExpressFeedAdMV2.InteractionListener() {
            // The view passed on is fetched from the wrapped ad when rendering succeeds, so it
            // reflects that ad's state at that moment.
            @Override
            public void onAdRenderSuccess() {
                if (listener != null) {
                    listener.onRenderSuccess(expressFeedAd.getAdView());
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdShowFailure(int code, String message) {
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            // Render failures keep their code and message and are reported through onRenderFail.
            @Override
            public void onAdRenderFailure(int code, String message) {
                if (listener != null) {
                    listener.onRenderFail(code, message);
                }
            }
        });
    }

    @Override
    public void setExpressFeedAdVideoListener(SAExpressFeedAdVideoListenerV2 listener) {

    }

    /**
     * Fixed at 0 for every wrapped ad.
     */
    @Override
    public int getAdMode() {
        return 0;
    }

    @Override
    public int getAdInteractionType() {
        return 0;
    }

    @Override
    public String getAdPlatformType() {
        return "";
    }
}
