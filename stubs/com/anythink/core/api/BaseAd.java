// Stand-in for the Taku (AnyThink) host SDK: the common type of the ad objects an adapter hands to the host.
package com.anythink.core.api;

public abstract class BaseAd {
}
