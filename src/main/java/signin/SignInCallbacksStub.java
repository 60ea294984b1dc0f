/*
 * Binder stub for sign-in callback transactions under the descriptor attached in the constructor.
 * Transaction codes above LAST_CALL_TRANSACTION go to Binder's own handling first, and the rest
 * have their interface token checked. Each known code then has its typed arguments read from the
 * parcel. Only code 8 acts on its data; codes 3, 4, 6, 7 and 9 are read and acknowledged with no
 * further effect, and unknown codes return false.
 */
package signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import apiclient.SignInCoordinator;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import common.ConnectionState;

import signinresult.AuthResultData;
import signinresult.ConsentRecord;
import signinresult.SignInCallbackHandler;
import signinresult.SignInResponseData;

import tasks.DispatchRunnable;

public class SignInCallbacksStub extends Binder implements IInterface {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // System codes that Binder handles return here; any others fall through to the switch
            // and reach its default case.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException if the caller wrote a different
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Every call that gets this far casts this, so an instance must also be a
        // SignInCallbackHandler, and code 8 needs a SignInCoordinator.
        SignInCallbackHandler callbacks = (SignInCallbackHandler) this;

        switch (code) {
            case 3:
                ConnectionState connectionState = ParcelHelper.readTypedObject(data, ConnectionState.CREATOR);
                AuthResultData authResult = ParcelHelper.readTypedObject(data, AuthResultData.CREATOR);
                break;
            case 4:
                Status status = ParcelHelper.readTypedObject(data, Status.CREATOR);
                break;
            case 6:
                Status status2 = ParcelHelper.readTypedObject(data, Status.CREATOR);
                break;
            case 7:
                Status status3 = ParcelHelper.readTypedObject(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelHelper.readTypedObject(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                SignInResponseData response = ParcelHelper.readTypedObject(data, SignInResponseData.CREATOR);
                SignInCoordinator coordinator = (SignInCoordinator) callbacks;
                // Posting runs the dispatch on the handler's thread rather than the binder thread
                // that delivered the call.
                coordinator.handler.post(new DispatchRunnable(coordinator, response, 2));
                break;
            case 9:
                ConsentRecord consentRecord = ParcelHelper.readTypedObject(data, ConsentRecord.CREATOR);
                break;
            default:
                return false;
        }

        // Written for each handled code so the caller's reply parcel reports no exception.
        reply.writeNoException();
        return true;
    }

    public SignInCallbacksStub() {
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    public final IBinder asBinder() {
        return this;
    }
}
