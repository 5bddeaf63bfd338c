/*
 * Adapts a partner native express feed SDK to BaseExpressFeedAdapter. loadAd requests ads sized
 * from the scene and keeps the first NativeExpressAdInfo returned. render then sends a discounted
 * win notice, fetches and renders the ad view, and reports render success. The exposed flag, set
 * when the SDK reports an exposure, stops render from acting again on an ad already shown. The
 * stored ad drives isReady and getEcpm, and getAdView returns the view captured during render.
 */
package com.seldenix.ssp.multi.ad.core.custom.qiming;

import android.content.Context;
import android.view.View;

import com.seldenix.ssp.multi.ad.api.nv2.SAExpressFeedAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.BaseExpressFeedAdapter;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.util2.DisplayUtils;
import com.seldenix.ssp.multi.util2.PriceUtils;
import com.ja.adx.qiming.ad.NativeExpressAd;
import com.ja.adx.qiming.ad.bean.NativeExpressAdInfo;
import com.ja.adx.qiming.ad.entity.AdSize;
import com.ja.adx.qiming.ad.error.Error;
import com.ja.adx.qiming.ad.listener.NativeExpressAdListener;

import java.util.HashMap;
import java.util.List;

public class QiMingNativeExpressAdAdapter extends BaseExpressFeedAdapter {

    private LoadListener loadListener;
    private SAExpressFeedAdMV2.InteractionListener interactionListener;

    private NativeExpressAdInfo adInfo;
    /**
     * Null until render has run with a loaded ad.
     */
    private View adView;

    /**
     * Set on the first exposure callback and never reset; once it is true, render makes no further
     * calls or callbacks.
     */
    private boolean exposed = false;

    @Override
    public void destroy() {
        if (adInfo != null) {
            adInfo.release();
            adInfo = null;
        }
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public String getEcpm() {
        if (adInfo != null) {
            return String.valueOf(adInfo.getBidPrice());
        }
        return "";
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.QI_MING;
    }

    @Override
    public boolean isReady() {
        return adInfo != null;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 sceneV2) {
        // The width is converted from dp to pixels by DisplayUtils, while the height is passed as
        // the scene gives it.
        NativeExpressAd nativeExpressAd = new NativeExpressAd(context, new AdSize(DisplayUtils.dpToPx(context, sceneV2.getExpressViewWidth()), sceneV2.getExpressViewHeight()));
        nativeExpressAd.setMute(sceneV2.isVideoMuted());
        nativeExpressAd.setListener(new NativeExpressAdListener() {

            @Override
            public void onAdReceive(List<NativeExpressAdInfo> list) {
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is kept, and any further entries are ignored. If that
                    // entry is null, neither success nor failure is reported.
                    adInfo = list.get(0);
                    if (adInfo != null && loadListener != null) {
                        loadListener.onLoadSuccess();
                    }
                } else {
                    if (loadListener != null) {
                        // A null or empty list is reported as a load failure with code 8449.
                        loadListener.onLoadFailure(8449, "请求成功 无广告填充，请联系技术进行排查。");
                    }
                }
            }

            @Override
            public void onAdFailed(Error error) {
                if (loadListener != null) {
                    loadListener.onLoadFailure(error.getCode(), error.getError());
                }
            }

            @Override
            public void onAdExpose(NativeExpressAdInfo nativeExpressAdInfo) {
                exposed = true;
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }

            @Override
            public void onAdClick(NativeExpressAdInfo nativeExpressAdInfo) {
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }

            @Override
            public void onAdClose(NativeExpressAdInfo nativeExpressAdInfo) {
                if (interactionListener != null) {
                    interactionListener.onAdClose();
                }
            }

            @Override
            public void onRenderFailed(NativeExpressAdInfo nativeExpressAdInfo, Error error) {
                if (interactionListener != null) {
                    interactionListener.onAdShowFailure(error.getCode(), error.getError());
                }
            }

        });
        nativeExpressAd.loadAd(getAdnInfo().getPartnerPosId());
    }

    @Override
    public void render() {
        // Acts only for a loaded ad that has not yet been exposed.
        if (adInfo != null && !exposed) {
            try {
                // The bid price is discounted by the configured rate and truncated to int; for
                // example, a discounted 7.6 is sent as 7. The notice goes out before the view is
                // fetched.
                int price = (int) (PriceUtils.getDiscountedPrice(String.valueOf(adInfo.getBidPrice()), getAdnInfo().getRate()));
                adInfo.sendWinNotice(price);
                adView = adInfo.getNativeExpressAdView();
                adInfo.render();
                // Success is reported only when the view exists and the ad reports itself
                // available after rendering; otherwise this branch makes no callback.
                boolean renderSuccess = adInfo.isAvailable();
                if (adView != null && interactionListener != null && renderSuccess) {
                    interactionListener.onAdRenderSuccess();
                }
            } catch (Exception e) {
                // Exceptions are logged under "700" and reported as render failure 8454.
                SdkLog sdkLog = SdkLog.createErrorLog(e, "700", "QiMing Express");
                LogReporter.getInstance().report(sdkLog);
                if (interactionListener != null) {
                    interactionListener.onAdRenderFailure(8454, "渲染失败。");
                }
            }
        } else {
            // With no loaded ad and no exposure, the caller receives render failure 8454.
            if (adInfo == null && interactionListener != null && !exposed) {
                interactionListener.onAdRenderFailure(8454, "渲染失败。");
            }
        }
    }

    @Override
    public void setInteractionListener(SAExpressFeedAdMV2.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void notifyBiddingLose(float losePrice, CurrencyEnumV2 currency, AdnTypeEnumV2 slotWin,
                                  LoseReasonEnumV2 reason, HashMap<String, Object> ext) {

    }

    @Override
    public void notifyBiddingWin(float winPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType,
                                 HashMap<String, Object> ext) {

    }
}
