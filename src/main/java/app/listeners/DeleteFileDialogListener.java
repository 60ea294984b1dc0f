/*
 * Dialog button handler that deletes the file at the share screen's imageUri path, then notifies
 * the media scanner, shows a toast and navigates back.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.bramerel.birthday.ImageShareActivity;

import java.io.File;

public final class DeleteFileDialogListener implements DialogInterface.OnClickListener {

    public final ImageShareActivity activity;

    public DeleteFileDialogListener(final ImageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // imageUri is used as a plain file path; if the file is absent or delete fails, nothing
        // further happens and no message is shown.
        final File file = new File(activity.imageUri);
        if (file.exists()) {
            if (file.delete()) {
                MediaScannerConnection.scanFile(
                    this.activity, new String[] {activity.imageUri}, null, null);
                Toast.makeText(activity, "Delete Successful", Toast.LENGTH_SHORT).show();
                activity.onBackPressed();
            }
        }
    }
}
