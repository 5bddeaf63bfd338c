/*
 * Factory contract that produces an SAAllianceAdV2 for a given Android Context.
 */
package com.seldenix.ssp.multi.ad.api;

import android.content.Context;

public interface ISAAllianceAdManagerV2 {

    SAAllianceAdV2 createSAAllianceAdV2(Context context);

}
