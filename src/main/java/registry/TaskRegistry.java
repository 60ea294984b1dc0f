package registry;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import tasks.TaskHandle;

/**
 * Keeps the handles of running tasks until each one finishes; tasks may finish on any thread.
 */
public final class TaskRegistry {
    /**
     * A concurrent set, so tasks finishing on different threads can add and remove handles without
     * a lock.
     */
    public final Set<TaskHandle> handles = ConcurrentHashMap.newKeySet();
}
