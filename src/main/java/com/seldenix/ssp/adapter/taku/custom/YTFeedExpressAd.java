/*
 * Wraps a template-rendered feed ad from the ad SDK as a native express ad for the mediation
 * framework. setExpressAdListener wires the SDK's interaction and video callbacks to the
 * framework's notify methods and then starts rendering. A successful render stores the SDK-built
 * view, which isValid and getAdMediaView depend on, and both render outcomes are passed on to the
 * given render listener.
 */
package com.seldenix.ssp.adapter.taku.custom;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdVideoListenerV2;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class YTFeedExpressAd extends CustomNativeAd {
    private static final String TAG = "YtFeedExpressAd";

    /**
     * Null until the SDK reports a successful render.
     */
    private View expressView;

    private ExpressAdRenderListener expressAdRenderListener;

    private SAExpressFeedAdV2 expressFeedAd;

    /**
     * Lets the loader learn whether rendering the template succeeded.
     */
    interface ExpressAdRenderListener {
        void onRenderSuccess();

        void onRenderFail(int code, String message);
    }

    public YTFeedExpressAd(Context context, SAExpressFeedAdV2 expressAd) {
        this.expressFeedAd = expressAd;
    }

    /**
     * Listeners are attached before render() so that its result comes back through them; the ad
     * must not have been destroyed.
     */
    public void setExpressAdListener(ExpressAdRenderListener listener) {
        this.expressAdRenderListener = listener;
        expressFeedAd.setExpressFeedAdInteractionListener(new SAExpressFeedAdInteractionListenerV2() {
            @Override
            public void onAdClick() {
                notifyAdClicked();
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "express onAdShow");
                notifyAdImpression();
            }

            @Override
            public void onAdClose() {
                // Closing the ad is reported to the framework as a dislike click.
                notifyAdDislikeClick();
            }

            @Override
            public void onRenderSuccess(View adView) {
                Log.i("YTAdapter", "callback onRenderSuccess");
                expressView = adView;
                if (expressAdRenderListener != null) {
                    expressAdRenderListener.onRenderSuccess();
                }
            }

            @Override
            public void onRenderFail(int code, String msg) {
                Log.e(TAG, "onRenderFail: code = " + code + ", msg = " + msg);
                if (expressAdRenderListener != null) {
                    expressAdRenderListener.onRenderFail(code, msg);
                }
            }
        });
        expressFeedAd.setExpressFeedAdVideoListener(new SAExpressFeedAdVideoListenerV2() {
            // Only start, completion and errors are forwarded; load, pause and resume are ignored.
            @Override
            public void onVideoLoad() {
                //no op
            }

            @Override
            public void onVideoStartPlay() {
                notifyAdVideoStart();
            }

            @Override
            public void onVideoPause() {
                //no op
            }

            @Override
            public void onVideoResume() {
                //no op
            }

            @Override
            public void onVideoComplete() {
                notifyAdVideoEnd();
            }

            @Override
            public void onVideoError(int code, String errorMsg) {
                Log.e(TAG, "onVideoError: code" + code + ", msg = " + errorMsg);
                notifyAdVideoVideoPlayFail(String.valueOf(code), errorMsg);
            }
        });

        expressFeedAd.render();
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }


    @Override
    public boolean isValid() {
        Log.i("YTAdapter", "isValid = " + (expressView != null));
        // True only after a successful render, so an ad whose render failed or is still running is
        // not valid.
        return expressView != null;
    }

    @Override
    public View getAdMediaView(Object... object) {
        Log.i("YTAdapter", "call getAdMediaView");
        if (expressView == null) {
            Log.e(TAG, "请检查是否正确调用render()，或load是否完成");
            return null;
        }
        return expressView;
    }

    @Override
    public void destroy() {
        // The SDK object is released and cleared so that a second destroy does not release it
        // again.
        super.destroy();
        if (expressFeedAd != null) {
            expressFeedAd.destroy();
            expressFeedAd = null;
        }

    }

}
