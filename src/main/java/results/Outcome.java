package results;

/**
 * The outcome of a call: a Failure holds what was thrown; any other value stands for itself.
 */
public final class Outcome {
    private Outcome() {
    }

    /**
     * A call that threw.
     */
    public static final class Failure {
        /**
         * Wrapping the throwable tells a failure apart from a successful result that is itself a
         * Throwable.
         */
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
