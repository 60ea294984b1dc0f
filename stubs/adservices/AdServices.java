// Stand-in for the Google Mobile Ads SDK's services: its error reporter records what it is told.
package adservices;

/**
 * The SDK's services; g reports errors.
 */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final Reporter g = new Reporter();

    /**
     * Records the last error reported and its message.
     */
    public static final class Reporter {
        public String message;
        public Throwable error;

        public void g(String message, Throwable error) {
            this.message = message;
            this.error = error;
        }
    }
}
