/*
 * Holds one shared, thread-safe map from download URL to its PackageTask; callers read and change
 * the map directly through getTaskMap.
 */
package manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import task.PackageTask;

/**
 * The app downloads of the process, by download URL.
 */
public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();
    private final Map<String, PackageTask> taskMap = new ConcurrentHashMap<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public Map<String, PackageTask> getTaskMap() {
        return taskMap;
    }
}
