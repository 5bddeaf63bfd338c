// Stand-in for the Fission ad SDK's device-facts callback, answered by the app.
package com.zm.fissionsdk.api.interfaces;

public interface IFissionRuntime {
    int getCarrier();

    String getAndroidId();

    String getOAid();

    double getLatitude();

    double getLongitude();

    int getNetworkType();

    String getUid();

    boolean isLogin();

    String getImei();

    String getMac();

    int getDeviceType();
}
