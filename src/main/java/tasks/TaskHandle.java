package tasks;

/**
 * Stands for a running task while a registry keeps it.
 */
public final class TaskHandle {
}
