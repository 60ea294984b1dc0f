/*
 * Holds a binder and its interface descriptor; asBinder returns the held binder unchanged.
 */
package signin;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteInterfaceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    public final IBinder asBinder() {
        return this.binder;
    }
}
