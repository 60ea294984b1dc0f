package continuations;

import coroutines.Resumable;
import functions.TwoArgFunction;

/**
 * A block that is started by binding a fresh copy of it to the completion that takes its result.
 */
public class BaseResumable implements Resumable, TwoArgFunction {
    /** Takes the block's result; null for the block that is not yet started. */
    public final Resumable completion;

    public BaseResumable(Resumable completion) {
        this.completion = completion;
    }

    /**
     * Returns the block bound to the completion.
     */
    public Resumable create(Resumable completion) {
        // Leaves this instance unchanged, so the unstarted block can be bound again to other
        // completions.
        return new BaseResumable(completion);
    }
}
