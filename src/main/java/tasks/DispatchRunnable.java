package tasks;

import apiclient.SignInCoordinator;

import signinresult.SignInResponseData;

/**
 * Hands a value to its target when run; mode picks the call and fixes what target and value hold.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object value;
    // 2: deliver a sign-in response to its coordinator
    public final int mode;

    public DispatchRunnable(Object target, Object value, int mode) {
        this.target = target;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Any other mode does nothing when run.
        switch (this.mode) {
            case 2:
                ((SignInCoordinator) this.target).onSignInComplete((SignInResponseData) this.value);
                break;
        }
    }
}
