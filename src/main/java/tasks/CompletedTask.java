package tasks;

/**
 * A task that has finished, as handed to its completion listeners.
 */
public final class CompletedTask {
}
