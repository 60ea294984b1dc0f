/*
 * Dialog button handler that closes the dialog and opens the system details-settings page for this
 * app's own package.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.bramerel.birthday.MainActivity;

public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public AppSettingsDialogListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI built from getPackageName selects this app's page; request code 101 is
        // the code the activity receives in its result callback.
        i.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(i, 101);
    }
}
