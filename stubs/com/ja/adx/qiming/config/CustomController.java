// Stand-in for the QiMing SDK's custom controller: device facts that a publisher may supply itself (none by default).
package com.ja.adx.qiming.config;

public abstract class CustomController {

    public String getDevImei() {
        return null;
    }

    public LocationProvider getLocation() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public String getDevVaid() {
        return null;
    }
}
