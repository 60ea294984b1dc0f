package coroutines;

/**
 * A context element that replaces a resumable by the form it is to be resumed through.
 */
public interface ResumableInterceptor {
    /**
     * The context key of the interceptor.
     */
    final class Key implements ExecutionContext.Key<ResumableInterceptor> {
        /**
         * The only instance, since the constructor is private, so lookups with it always match.
         */
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }

    /**
     * Returns the form to resume the continuation through, or null to keep it as it is.
     */
    Resumable intercept(Resumable continuation);
}
