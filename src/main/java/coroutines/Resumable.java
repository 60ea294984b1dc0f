package coroutines;

/**
 * A suspended computation that can be resumed later.
 */
public interface Resumable {
}
