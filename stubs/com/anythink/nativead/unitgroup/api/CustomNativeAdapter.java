// Stand-in for the Taku (AnyThink) host SDK: base of a custom native adapter; it hands its CustomNativeAds to the load or bidding listener.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
