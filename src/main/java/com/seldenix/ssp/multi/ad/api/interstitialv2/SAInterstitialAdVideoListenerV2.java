/*
 * Interstitial video listener that declares nothing beyond the base video callbacks.
 */
package com.seldenix.ssp.multi.ad.api.interstitialv2;

import com.seldenix.ssp.multi.ad.api.BaseAdVideoListenerV2;

public interface SAInterstitialAdVideoListenerV2 extends BaseAdVideoListenerV2 {
}
