// Stand-in for the Taku (AnyThink) host SDK: the currency a custom adapter states its price in.
package com.anythink.core.api;

public class ATAdConst {

    public enum CURRENCY {
        RMB, RMB_CENT
    }
}
