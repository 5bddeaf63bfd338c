// Stand-in for the YouTui base SDK's reward video: a plain view over the activity; closing it counts as played to the end.
package com.seldenix.ssp.ad.api.reward;

import android.app.Activity;

import com.seldenix.ssp.ad.api.BaseAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.bean.RewardInfo;

import org.json.JSONObject;

import java.util.UUID;

import adserver.AdServer;

public class SARewardVideoAd extends BaseAllianceAd {
    private final SAAllianceAdParams params;
    private SARewardVideoAdInteractionListener listener;

    public SARewardVideoAd(JSONObject entry, SAAllianceAdParams params) {
        super(entry);
        this.params = params;
    }

    public void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (activity == null) {
            if (listener != null) listener.onVideoError();
            return;
        }
        adView = AdServer.creative(activity, entry, v -> {
            if (listener != null) listener.onAdClick();
        }, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(new RewardInfo(entry.optString("rewardName"), entry.optString("rewardAmount"),
                        UUID.randomUUID().toString(), params.getUserId(), params.getExtraInfo()));
                listener.onAdClose();
            }
        }, null);
        AdServer.overlay(activity, adView);
        if (listener != null) listener.onAdShow();
    }
}
