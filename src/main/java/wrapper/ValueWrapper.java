package wrapper;

/**
 * Wraps a value handed to a service, which reads it back from value.
 */
public final class ValueWrapper<T> {
    /**
     * Public and final, so the service reads the value directly; the constructor takes any value,
     * null included.
     */
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
