package signinresult;

import signin.SignInCallbacksStub;

/**
 * The sign-in callbacks as the binder stub sees itself; each receiver of sign-in results extends it.
 */
public abstract class SignInCallbackHandler extends SignInCallbacksStub {
}
