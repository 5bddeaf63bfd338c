package com.seldenix.ssp.multi.adapter3;

import android.content.Context;

import com.seldenix.ssp.multi.adtype.AdPlatform;

/**
 * Per-platform SDK entry point that names its platform and is initialised with a context.
 */
public interface PartnerAdapter {
    AdPlatform getPartner();
    void init(Context context);
}
