// Stand-in for the YFan ad SDK's interstitial callbacks.
package com.yfanads.android.core.inter;

import com.yfanads.android.core.YFAdListener;

public interface YFInterstitialListener extends YFAdListener {
}
