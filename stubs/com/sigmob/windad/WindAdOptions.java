// Stand-in for the Sigmob ad SDK's init options.
package com.sigmob.windad;

public final class WindAdOptions {
    final String appId;
    final String appKey;
    private WindCustomController customController;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setCustomController(WindCustomController customController) {
        // The controller is only kept and never asked here, unlike Sigmob, which consults it
        // before reading device identifiers.
        this.customController = customController;
    }
}
