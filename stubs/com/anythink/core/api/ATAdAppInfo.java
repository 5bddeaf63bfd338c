// Stand-in for the Taku (AnyThink) host SDK: the facts of the app a native ad promotes.
package com.anythink.core.api;

public abstract class ATAdAppInfo {

    public abstract String getPublisher();

    public abstract String getAppVersion();

    public abstract String getAppPrivacyUrl();

    public abstract String getAppPermissonUrl();

    public abstract String getAppName();

    public abstract String getAppPackageName();

    public abstract long getAppSize();

    public abstract String getDownloadCount();
}
