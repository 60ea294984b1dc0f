package nullcheck;

/**
 * Null checks that say what was null.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Throws when a parameter is null, naming the parameter.
     */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            // E.g. checkParameter(null, "view") throws "parameter view is null".
            throw new NullPointerException("parameter " + name + " is null");
        }
    }

    /**
     * Throws with no message, for callers that need nothing named.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Throws when the value of an expression is null, quoting the expression.
     */
    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
