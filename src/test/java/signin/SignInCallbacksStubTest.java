/*
 * Drives the sign-in callback binder of SignInCoordinator with hand-built Parcels under
 * Robolectric. Each request holds the interface token followed by typed objects, and
 * assertAnswered checks that the binder read the whole request and wrote a reply with no
 * exception. Of the codes sent, only the sign-in response (code 8) reaches the coordinator's
 * response field, and only after the main looper runs the posted delivery. Other known codes are
 * read and dropped, unknown codes return false, and a wrong token is refused.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import apiclient.SignInCoordinator;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import common.ConnectionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signinresult.AuthResultData;
import signinresult.ConsentRecord;
import signinresult.SignInResponseData;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksStubTest {
    private static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";

    private final SignInCoordinator coordinator = new SignInCoordinator(new Handler(Looper.getMainLooper()));

    /**
     * writeTypedObject writes an int 0 for a null value, or a 1 followed by the object, so the
     * stub must read one flag per argument.
     */
    private static Parcel request(String token, Parcelable... values) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        for (Parcelable value : values) {
            data.writeTypedObject(value, 0);
        }
        return data;
    }

    /** Sends a transaction and checks that all it carried was read and the reply says no exception. */
    private void assertAnswered(int code, Parcelable... values) throws Exception {
        Parcel data = request(DESCRIPTOR, values);
        Parcel reply = Parcel.obtain();
        assertTrue(this.coordinator.transact(code, data, reply, 0));
        // A non-zero dataAvail would mean the stub stopped short, for example by reading one flag
        // fewer than was sent.
        assertEquals(0, data.dataAvail());
        assertTrue(reply.dataSize() > 0);
        // Throws whatever exception the binder wrote into the reply.
        reply.readException();
    }

    @Test
    public void signInResponseReachesCoordinatorOnItsHandler() throws Exception {
        assertAnswered(8, new SignInResponseData(new ConnectionState(4, "sign in required")));
        // Still null because delivery is posted to the coordinator's main-looper handler rather
        // than run inside transact.
        assertNull(this.coordinator.response);

        // Running the queued tasks applies the response, with status code 4 and the message as
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, this.coordinator.response.connectionState.statusCode);
        assertEquals("sign in required", this.coordinator.response.connectionState.message);
    }

    @Test
    public void otherCallbacksAreReadAndAnswered() throws Exception {
        // A null ConnectionState is sent as a cleared flag and read past as such.
        assertAnswered(3, null, new AuthResultData());
        assertAnswered(4, new Status());
        assertAnswered(6, new Status());
        assertAnswered(7, new Status(), new GoogleSignInAccount());
        assertAnswered(9, new ConsentRecord());

        shadowOf(Looper.getMainLooper()).idle();
        // None of codes 3, 4, 6, 7 or 9 set the response, even after the queued work has run.
        assertNull(this.coordinator.response);
    }

    @Test
    public void unknownCodesWrongTokensAndSystemCodes() throws Exception {
        Parcel reply = Parcel.obtain();
        // Code 5 is not handled, so transact returns false and leaves the reply empty.
        assertFalse(this.coordinator.transact(5, request(DESCRIPTOR), reply, 0));
        assertEquals(0, reply.dataSize());

        // The binder hands the SecurityException back to the caller in the reply.
        Parcel refused = Parcel.obtain();
        this.coordinator.transact(8, request("other.Interface"), refused, 0);
        assertThrows(SecurityException.class, refused::readException);

        // System codes carry no token and go to Binder, which answers with the descriptor.
        assertTrue(this.coordinator.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(DESCRIPTOR, reply.readString());
    }
}
