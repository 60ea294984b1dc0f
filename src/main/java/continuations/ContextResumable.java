package continuations;

import coroutines.ExecutionContext;
import coroutines.Resumable;

/**
 * A resumable that runs in a context and caches the form its interceptor gave it.
 */
public class ContextResumable implements Resumable {
    /**
     * Final, so the cached intercepted form never falls out of step with a changed context.
     */
    public final ExecutionContext context;
    /** The intercepted form; null until it is first asked for. */
    public Resumable intercepted;

    public ContextResumable(ExecutionContext context) {
        this.context = context;
    }
}
