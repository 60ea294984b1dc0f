/*
 * Routes a back-button click to the owning screen's onBackPressed, choosing which activity class
 * to cast to by index.
 */
package app.listeners;

import android.view.View;

import com.bramerel.birthday.ImageShareActivity;
import com.bramerel.birthday.MyAlbumActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityBackClickListener implements View.OnClickListener {

    public final int index;
    public final AppCompatActivity target;

    public ActivityBackClickListener(final AppCompatActivity target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A nonzero index requires target to be a MyAlbumActivity, and zero requires an
        // ImageShareActivity; a mismatched pair throws ClassCastException on click.
        if (index != 0) {
            MyAlbumActivity myAlbum = (MyAlbumActivity) target;
            myAlbum.onBackPressed();
        } else {
            ImageShareActivity activity = (ImageShareActivity) target;
            activity.onBackPressed();
        }
    }
}
