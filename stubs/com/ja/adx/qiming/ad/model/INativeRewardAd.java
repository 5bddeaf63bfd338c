// Stand-in for the QiMing SDK's public reward-ad interface.
package com.ja.adx.qiming.ad.model;

public interface INativeRewardAd {

    void cache();

    void destroy();

    void reportAdClose(int closeType);
}
