/*
 * Click handler whose mode chooses between two screens. Mode 0 rebuilds the editor's sticker strip
 * from the "stickerimg" asset folder, with one inflated item per entry in frameUris, each tied to
 * an IndexedClickListener for its position. It then hides the frame strip and toggles the sticker
 * strip. Any other mode shows a delete confirmation on the share screen, where No dismisses and
 * Yes goes to DeleteFileDialogListener. The target must be the activity type its mode expects.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.birthday.EditPhotoActivity;
import com.bramerel.birthday.ImageShareActivity;
import com.bramerel.birthday.R;

import androidx.appcompat.app.AppCompatActivity;

public final class StickerTabListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity target;

    public StickerTabListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) target;
                // The asset manager is refreshed first because IndexedClickListener later opens
                // frame assets through it.
                editPhotoActivity.assetManager = editPhotoActivity.getAssets();
                editPhotoActivity.initImageLoader();
                editPhotoActivity.loadFrameAssets("stickerimg");
                // The strip is cleared first so that repeated taps rebuild it instead of appending
                // duplicate items.
                editPhotoActivity.stickerListLayout.removeAllViews();
                for (int i = 0; i < editPhotoActivity.frameUris.size(); i++) {
                    editPhotoActivity.stickerItemView = editPhotoActivity.getLayoutInflater().inflate(R.layout.layout_stickeritem, null);
                    ImageView imageView = editPhotoActivity.stickerItemView.findViewById(R.id.vsstickeydis);
                    editPhotoActivity.imageLoader.displayImage(editPhotoActivity.frameUris.get(i), imageView);
                    editPhotoActivity.stickerListLayout.addView(editPhotoActivity.stickerItemView);
                    // Passing i ties each item to its own index, e.g. the third item opens
                    // framePaths.get(2).
                    imageView.setOnClickListener(new IndexedClickListener(editPhotoActivity, i));
                }
                // The frame strip is hidden on both toggle paths, so this tap never leaves it
                // showing.
                editPhotoActivity.frameStripVisible = false;
                editPhotoActivity.frameScroll.setVisibility(View.GONE);
                // Each tap shows or hides the sticker strip.
                if (!editPhotoActivity.stickerStripVisible) {
                    editPhotoActivity.stickerStripVisible = true;
                    editPhotoActivity.stickerScroll.setVisibility(View.VISIBLE);
                    return;
                }
                editPhotoActivity.stickerStripVisible = false;
                editPhotoActivity.stickerScroll.setVisibility(View.GONE);
                return;
            default:
                ImageShareActivity imageShareActivity = (ImageShareActivity) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(imageShareActivity);
                builder.setIcon(R.drawable.icon);
                builder.setTitle("Delete Image");
                builder.setMessage("Ara You Sure Want To Delete");
                builder.setNegativeButton("No", new ShareDismissDialogListener());
                builder.setPositiveButton("Yes", new DeleteFileDialogListener(imageShareActivity));
                builder.show();
                return;
        }
    }
}
