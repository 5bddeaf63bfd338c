// Stand-in for the YouTui base SDK's ad-handle factory.
package com.seldenix.ssp.ad.api;

import android.content.Context;

public class SAAllianceAdManager {
    public SAAllianceAd createSAAllianceAd(Context context) {
        return new SAAllianceAd(context);
    }
}
