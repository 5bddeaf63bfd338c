// Stand-in for the Fission ad SDK's privacy switches.
package com.zm.fissionsdk.api;

public final class FissionSensitivityController {
    boolean canGetAndroidId;
    boolean canGetOaid;
    boolean canGetLocation;
    boolean canReadPhoneState;
    boolean canGetNetworkState;
    boolean canGetAppList;

    public static final class Builder {
        private final FissionSensitivityController controller = new FissionSensitivityController();

        public Builder setCanGetAndroidId(boolean can) {
            controller.canGetAndroidId = can;
            return this;
        }

        public Builder setCanGetOaid(boolean can) {
            controller.canGetOaid = can;
            return this;
        }

        public Builder setCanGetLocation(boolean can) {
            controller.canGetLocation = can;
            return this;
        }

        public Builder setCanReadPhoneState(boolean can) {
            controller.canReadPhoneState = can;
            return this;
        }

        public Builder setCanGetNetworkState(boolean can) {
            controller.canGetNetworkState = can;
            return this;
        }

        public Builder setCanGetAppList(boolean can) {
            controller.canGetAppList = can;
            return this;
        }

        public FissionSensitivityController build() {
            return controller;
        }
    }
}
