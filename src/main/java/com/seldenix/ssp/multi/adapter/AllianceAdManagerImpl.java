/*
 * Factory that returns a new AllianceAdAdapter on each call, so each caller tracks its own
 * currentAd.
 */
package com.seldenix.ssp.multi.adapter;

import android.content.Context;

import com.seldenix.ssp.multi.ad.api.ISAAllianceAdManagerV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdV2;

public class AllianceAdManagerImpl implements ISAAllianceAdManagerV2 {
    @Override
    public SAAllianceAdV2 createSAAllianceAdV2(Context context) {
        return new AllianceAdAdapter(context);
    }
}
