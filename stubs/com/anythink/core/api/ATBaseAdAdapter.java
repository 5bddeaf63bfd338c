// Stand-in for the Taku (AnyThink) host SDK: the base of every custom network adapter; the host sets its listeners and calls it.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {

    /**
     * Set by the host before it calls loadCustomNetworkAd or startBiddingRequest.
     */
    public ATCustomLoadListener mLoadListener;
    public ATBiddingListener mBiddingListener;

    /**
     * An adapter that bids overrides this and answers through mBiddingListener; false: it does not bid.
     */
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        return false;
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    /**
     * Extra facts of the loaded ad for the host; none by default.
     */
    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }
}
