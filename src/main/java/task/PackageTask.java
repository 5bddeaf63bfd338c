package task;

/**
 * An app download of an ad, waiting for the app's install.
 */
public class PackageTask {

    public static final int STATUS_DOWNLOADING = 1;
    /** The APK is on the device. */
    public static final int STATUS_DOWNLOADED = 2;
    public static final int STATUS_INSTALLED = 3;

    /** The package the ad names. */
    private final String packageName;
    /** The package of the downloaded APK, which may differ from the ad's. */
    private final String targetPackage;
    private int status;

    public PackageTask(String packageName, String targetPackage, int status) {
        this.packageName = packageName;
        this.targetPackage = targetPackage;
        this.status = status;
    }

    public boolean matchesPackage(String name) {
        return name != null && (name.equals(packageName) || name.equals(targetPackage));
    }

    public void onPackageInstalled() {
        status = STATUS_INSTALLED;
    }

    /** The app is gone again, its APK is still downloaded. */
    public void onPackageRemoved() {
        status = STATUS_DOWNLOADED;
    }

    public int getStatus() {
        return status;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTargetPackage() {
        return targetPackage;
    }
}
