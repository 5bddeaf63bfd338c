// Stand-in for the QiMing SDK's location provider, which a publisher's CustomController returns.
package com.ja.adx.qiming.config;

public interface LocationProvider {

    double getLongitude();

    double getLatitude();

    CoordinateType getCoordinateType();

    enum CoordinateType {
        WGS84
    }
}
