// Stand-in for the FunLink ad SDK's location given by the app.
package com.fl.saas.base.bean;

public final class CustomLocation {
    public final double latitude;
    public final double longitude;

    public CustomLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
