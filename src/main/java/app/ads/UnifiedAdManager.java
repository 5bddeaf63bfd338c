/*
 * Holds one lazily created UnifiedAd for the process and runs its init; getAd returns null until
 * init has been called with a non-null context.
 */
package app.ads;

import android.content.Context;

import com.ja.adx.qiming.biz.dr.IUnifiedAd;
import com.ja.adx.qiming.complicance.plugin.UnifiedAd;

public class UnifiedAdManager {
    private static UnifiedAdManager instance;
    private boolean initialized = false;

    private IUnifiedAd unifiedAd;
    private UnifiedAdManager() {
    }

    public static UnifiedAdManager getInstance() {
        if (instance == null) {
            synchronized (UnifiedAdManager.class) {
                if (instance == null) {
                    instance = new UnifiedAdManager();
                }
            }
        }
        return instance;
    }

    public IUnifiedAd getAd() {
        return unifiedAd;
    }

    public void init(Context context) {
        // A null context before the first successful init returns without setting initialized, so
        // a later call with a real context can still create the ad.
        if (initialized || context == null) {
            // Already initialized: run init again on the existing ad
            if (this.initialized && this.unifiedAd != null) {
                this.unifiedAd.init();
            }
            return;
        }
        initialized = true;
        if (unifiedAd == null) {
            unifiedAd = new UnifiedAd();
        }
        this.unifiedAd.init();
    }
}
