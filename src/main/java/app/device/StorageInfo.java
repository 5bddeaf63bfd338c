package app.device;

import android.os.Environment;
import android.os.StatFs;

/**
 * A utility class for accessing storage-related information, namely the total size of the internal data storage.
 */
public abstract class StorageInfo {

    public static long getTotalStorageSize() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // Cast before multiplying to avoid int overflow: 4096 * 30,000,000 blocks exceeds
            // 2,147,483,647.
            return (long) stat.getBlockSize() * stat.getBlockCount();
        } catch (Exception e) {
            // Zero means the size could not be read.
            return 0;
        }
    }

}
