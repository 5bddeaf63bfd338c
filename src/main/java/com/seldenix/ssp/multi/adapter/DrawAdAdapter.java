/*
 * Wraps an SADrawAdMV2 so it can be used through the SADrawAdV2 interface, passing render, destroy
 * and eCPM calls straight to it. The listener setters never store the listener they are given.
 * Each wraps it in an anonymous callback and registers that callback on the wrapped ad. The
 * callback checks the listener for null on every event and renames events where the two interfaces
 * use different names. The adapter keeps no state apart from the wrapped ad.
 */
package com.seldenix.ssp.multi.adapter;

import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdV2;
import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdVideoListenerV2;
import com.seldenix.ssp.multi.ad.api.nv2.SADrawAdMV2;

public class DrawAdAdapter implements SADrawAdV2 {

    /**
     * Public, so callers can reach the wrapped ad directly. It must be non-null, because every
     * method uses it without a check.
     */
    public final SADrawAdMV2 drawAd;

    public DrawAdAdapter(SADrawAdMV2 drawAd) {
        this.drawAd = drawAd;
    }

    @Override
    public void render() {
        drawAd.render();
    }


    @Override
    public void destroy() {
        drawAd.destroy();
    }

    /**
     * Returns the wrapped ad's eCPM string unchanged. No parsing or currency handling is done
     * here.
     */
    @Override
    public String getECPM() {
        return drawAd.getEcpm();
    }

    /**
     * A null listener still registers a wrapping callback on the wrapped ad, and that callback
     * then drops every event.
     */
    @Override
    public void setDrawAdInteractionListener(final SADrawAdInteractionListenerV2 listener) {
        drawAd.setDrawAdInteractionListener(new SADrawAdMV2.InteractionListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            // The wrapped ad's render-success event carries no view, so the view is read from the
            // wrapped ad when the event fires and is passed on.
            @Override
            public void onAdRenderSuccess() {
                if (listener != null) {
                    listener.onRenderSuccess(drawAd.getAdView());
                }
            }

            @Override
            public void onAdRenderFailure(int code, String message) {
                if (listener != null) {
                    listener.onRenderFail(code, message);
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
    }

    /**
     * Video events map one to one. Start is reported as onVideoStartPlay and end as
     * onVideoComplete, while load, pause, error code and message, and progress values pass through
     * unchanged.
     */
    @Override
    public void setDrawAdVideoListener(final SADrawAdVideoListenerV2 listener) {
        drawAd.setDrawAdVideoListener(new SADrawAdMV2.VideoListener() {
            @Override
            public void onVideoLoad() {
                if (listener != null) {
                    listener.onVideoLoad();
                }
            }

            @Override
            public void onVideoStart() {
                if (listener != null) {
                    listener.onVideoStartPlay();
                }
            }

            @Override
            public void onVideoPause() {
                if (listener != null) {
                    listener.onVideoPause();
                }
            }


            @Override
            public void onVideoEnd() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError(int code, String message) {
                if (listener != null) {
                    listener.onVideoError(
                            code, message
                    );
                }
            }

            @Override
            public void onVideoProgressChange(long current, long duration) {
                if (listener != null) {
                    listener.onVideoProgressChange(
                            current, duration
                    );
                }
            }
        });
    }

    /**
     * Returns an empty string every time; nothing is read from the wrapped ad.
     */
    @Override
    public String getAdPlatformType() {
        return "";
    }
}
