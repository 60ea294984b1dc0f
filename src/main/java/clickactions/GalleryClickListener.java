package clickactions;

import android.view.View;

import com.bramerel.birthday.MainActivity;

/**
 * The main screen's gallery button: picks a picture from the gallery.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public GalleryClickListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Which picker opens is decided by MainActivity from the name "gallery".
        activity.openImageSource("gallery");
    }
}
