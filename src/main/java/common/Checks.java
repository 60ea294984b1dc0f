package common;

/**
 * Argument and state checks.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Throws when the value is null, such as a service that is not connected.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        // Returns the value itself, so a check can sit inline in an expression.
        return value;
    }
}
