/*
 * Forwards ad click-optimization, refresh-state and listener-registration calls to the ad held by
 * UnifiedAdManager, and gives a fixed fallback whenever that ad is still null. The ad stays null
 * until the manager's init runs with a non-null SDK context, for example through initAd, so any
 * earlier call gets the fallbacks.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.ad.base.BaseAdTouchView;
import com.ja.adx.qiming.biz.dr.IUnifiedAd;
import com.ja.adx.qiming.biz.entity.AdDisplayInfo;

public class AdProxy {
    private static AdProxy instance;

    private AdProxy() {
    }

    public static AdProxy getInstance() {
        if (instance == null) {
            synchronized (AdProxy.class) {
                if (instance == null) {
                    instance = new AdProxy();
                }
            }
        }
        return instance;
    }

    public boolean isClickOptimized(BaseAdTouchView touchView) {
        IUnifiedAd ad = UnifiedAdManager.getInstance().getAd();
        // With no ad yet, the answer defaults to true rather than false.
        if (ad == null) {
            return true;
        }
        return ad.isAdClickOptimize(touchView);
    }

    public void resetClickOptimize(BaseAdTouchView touchView) {
        IUnifiedAd ad = UnifiedAdManager.getInstance().getAd();
        if (ad == null) {
            return;
        }
        ad.resetAdClickOptimize(touchView);
    }

    /**
     * Only the null check reads info; its contents do not affect which context or ad gets
     * initialized.
     */
    public void initAd(AdDisplayInfo info) {
        if (info == null) return;
        UnifiedAdManager.getInstance().init(QiMingADXSDK.getInstance().getContext());
    }

    public int getRefreshState(BaseAdTouchView touchView) {
        IUnifiedAd ad = UnifiedAdManager.getInstance().getAd();
        if (ad == null) return 0;
        return ad.getRefreshState(touchView);
    }

    public View registerAdListener(String traceId, String uniqueId, String adType, View view, boolean interactionEnabled, String label) {
        IUnifiedAd ad = UnifiedAdManager.getInstance().getAd();
        if (ad == null) {
            // Without an ad, a splash request gets a new empty FrameLayout instead of the given
            // view; every other type gets its view back unchanged.
            if ("splash".equals(adType)) {
                return new FrameLayout(QiMingADXSDK.getInstance().getContext());
            }
            return view;
        }
        return ad.registerAdListener(traceId, uniqueId, adType, view, interactionEnabled, label);
    }
}
