// Stand-in for the QiMing SDK's app-status tracking: keeps the packages seen installed.
package status;

import java.util.HashSet;
import java.util.Set;

public class AppStatusTracker {

    private static final AppStatusTracker INSTANCE = new AppStatusTracker();
    private final Set<String> installedPackages = new HashSet<>();

    public static AppStatusTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onPackageAdded(String packageName) {
        installedPackages.add(packageName);
    }
}
