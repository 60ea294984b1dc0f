/*
 * Dexter error listener for MainActivity's permission requests: any request error shows a short
 * generic toast through the application context, and the DexterError itself is neither inspected
 * nor logged.
 */
package app.listeners;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.bramerel.birthday.MainActivity;

public final class PermissionErrorListener implements PermissionRequestErrorListener {

    public final MainActivity activity;

    public PermissionErrorListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(DexterError error) {
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
