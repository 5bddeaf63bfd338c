package com.seldenix.ssp.multi.adapter2;

import android.content.Context;

import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.adapter3.AdnPartnerBase;

public class ConfigPartnerAdapter extends AdnPartnerBase {

    @Override
    public void init(Context context) {

    }

    /**
     * The platform comes from the first detail entry. With no config or an absent or empty detail
     * list, the partner is NONE.
     */
    @Override
    public AdPlatform getPartner() {
        if (getConfigInfo() != null && getConfigInfo().getDetailList() != null && !getConfigInfo().getDetailList().isEmpty()) {
            return AdPlatform.fromId(getConfigInfo().getDetailList().get(0).getPartnerId());
        }
        return AdPlatform.NONE;
    }
}
