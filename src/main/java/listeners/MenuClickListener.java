package listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.bramerel.birthday.MainActivity;

/**
 * The main screen's menu button; mode 0 pops up the screen's own destinations, the album and exit.
 */
public final class MenuClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public static final int ITEM_ALBUM = 1;
    public static final int ITEM_EXIT = 2;

    public final MainActivity activity;
    public final int mode;

    public MenuClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PopupMenu popupMenu = new PopupMenu(activity, view);
                // The ids are the ones onMenuItemClick checks; orders 0 and 1 put the album above
                // exit.
                popupMenu.getMenu().add(0, ITEM_ALBUM, 0, "My Album");
                popupMenu.getMenu().add(0, ITEM_EXIT, 1, "Exit");
                // This object also answers the menu's item clicks.
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.show();
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == ITEM_EXIT) {
            // The same question as the back key asks before the app ends.
            activity.onBackPressed();
        } else {
            // Any item but exit opens the album, the same as the creations button.
            activity.openImageSource("file");
        }
        return true;
    }
}
