// Stand-in for the YouTui base SDK's express feed load listener.
package com.seldenix.ssp.ad.api.expressfeed;

import com.seldenix.ssp.ad.api.BaseAdLoadListener;

import java.util.List;

public interface SAExpressFeedAdLoadListener extends BaseAdLoadListener {
    void onExpressFeedAdLoad(List<SAExpressFeedAd> ads);
}
