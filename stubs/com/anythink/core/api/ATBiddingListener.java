// Stand-in for the Taku (AnyThink) host SDK: receives an adapter's client-side bidding result.
package com.anythink.core.api;

public interface ATBiddingListener {

    void onC2SBiddingResultWithCache(ATBiddingResult biddingResult, BaseAd baseAd);
}
