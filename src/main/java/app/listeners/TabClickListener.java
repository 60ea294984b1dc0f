package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bramerel.birthday.EditPhotoActivity;
import com.bramerel.birthday.ImageShareActivity;
import com.bramerel.birthday.TextAddActivity;

import java.io.File;

/**
 * Mode 0 is the editor's text button: it opens the text screen for a new text. Mode 1 is the share
 * screen's share button: it sends the saved picture to another app.
 */
public final class TabClickListener implements View.OnClickListener {
    public final AppCompatActivity target;
    public final int mode;

    public TabClickListener(AppCompatActivity target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Mode 0 needs an EditPhotoActivity target; any other activity makes this cast
                // throw.
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) target;
                // Request code 104 marks the result as a new text for onActivityResult.
                editPhotoActivity.startActivityForResult(new Intent(editPhotoActivity, TextAddActivity.class), 104);
                return;
            default:
                // Every mode but 0 shares and needs an ImageShareActivity target. getUriForFile
                // throws IllegalArgumentException if the file lies outside the paths configured
                // for this authority.
                ImageShareActivity imageShareActivity = (ImageShareActivity) target;
                // Other apps get a content URI from the app's FileProvider, with read access.
                Uri uri = FileProvider.getUriForFile(imageShareActivity, imageShareActivity.getPackageName() + ".provider", new File(imageShareActivity.imageUri));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser is shown every time, even when the user has a default app for
                // sending images.
                imageShareActivity.startActivity(Intent.createChooser(intent, "Share Image"));
                return;
        }
    }
}
