package coroutines;

import java.util.Map;

/**
 * The elements a resumable runs with, such as its interceptor, each found by its key.
 */
public final class ExecutionContext {
    /**
     * Names one kind of element, of type E.
     */
    public interface Key<E> {
    }

    /**
     * Held as given, not copied, so changes to the caller's map show through get.
     */
    private final Map<? extends Key<?>, ?> elements;

    public ExecutionContext(Map<? extends Key<?>, ?> elements) {
        this.elements = elements;
    }

    /**
     * Returns the element under the key, or null when the context has none.
     */
    @SuppressWarnings("unchecked")
    public <E> E get(Key<E> key) {
        // The cast is unchecked: the map must hold an E under each Key<E>, or the error shows at
        // the caller.
        return (E) this.elements.get(key);
    }
}
