package viewactions;

import android.view.View;

import com.bramerel.birthday.MainActivity;

/**
 * The main screen's creations button: opens the album of saved pictures.
 */
public final class CreateClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public CreateClickListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode is not checked; every instance opens the album, like the menu's album item.
        activity.openImageSource("file");
    }
}
