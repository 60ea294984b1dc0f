package tasks;

/**
 * Told when a task has finished.
 */
public interface CompletionListener {
    /**
     * The task given has already finished when this is called.
     */
    void onCompleted(CompletedTask task);
}
