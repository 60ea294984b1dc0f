/*
 * Click handler that forwards every click to MainActivity.openImageSource with the fixed key
 * "camera"; the clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import com.bramerel.birthday.MainActivity;

public final class CameraClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CameraClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openImageSource("camera");
    }
}
