/*
 * Dialog button handler that ends the app through System.exit(0), which terminates the whole
 * process with status zero.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bramerel.birthday.MainActivity;

public final class ExitAppDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitAppDialogListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        System.exit(0);
        this.activity.finishAffinity();
    }
}
