package apiclient;

import android.os.Handler;

import signinresult.SignInCallbackHandler;
import signinresult.SignInResponseData;

/**
 * Receives the sign-in service's response on its handler's thread and keeps it for its owner.
 */
public final class SignInCoordinator extends SignInCallbackHandler {
    public final Handler handler;
    // The last response received; null until the service answers.
    public SignInResponseData response;

    public SignInCoordinator(Handler handler) {
        this.handler = handler;
    }

    /**
     * Called on the handler's thread with the response that the binder received.
     */
    public final void onSignInComplete(SignInResponseData response) {
        // Only the latest response is kept; a later one replaces it, and nothing here tells the
        // owner it arrived.
        this.response = response;
    }
}
