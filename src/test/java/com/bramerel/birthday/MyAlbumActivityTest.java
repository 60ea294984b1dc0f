/*
 * Robolectric tests for the album screen write a JPEG into the album folder, then check the grid,
 * the empty view and the hand-off to the share screen. savedPicture also sets
 * MainActivity.birthdayDir, a static field the album and share screens both read, and
 * ImageShareActivityTest reuses it.
 */
package com.bramerel.birthday;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumActivityTest {

    /** A picture saved in the album folder, where the editor saves. */
    static File savedPicture() throws IOException {
        // The static folder is reset on each call, so every test sees Downloads/birthday whatever
        // an earlier test left there. Because the name photo1.jpg is fixed, repeated calls
        // overwrite one file.
        MainActivity.birthdayDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "birthday");
        MainActivity.birthdayDir.mkdirs();
        File picture = new File(MainActivity.birthdayDir, "photo1.jpg");
        // A 60x40 solid blue bitmap compressed at JPEG quality 90 gives a small, valid image file.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    @Test
    public void albumShowsSavedPicturesInAGridAndACellOpensTheShareScreen() throws IOException {
        File picture = savedPicture();
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        // Idling lets work posted during setup finish before the grid is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, album.emptyView.getVisibility());
        // One saved file gives one cell in a three-column grid, with the empty view hidden.
        assertEquals(3, ((GridLayoutManager) album.imageList.getLayoutManager()).getSpanCount());
        assertEquals(1, album.imageList.getAdapter().getItemCount());
        album.imageList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent share = shadowOf(album).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen must receive the file's absolute path in image_uri.
        assertEquals(picture.getAbsolutePath(), share.getStringExtra("image_uri"));
    }

    @Test
    public void albumReloadsOnResumeAndShowsTheEmptyViewWhenNoneAreLeft() throws IOException {
        File picture = savedPicture();
        ActivityController<MyAlbumActivity> controller = Robolectric.buildActivity(MyAlbumActivity.class).setup();
        assertEquals(View.VISIBLE, controller.get().imageList.getVisibility());
        // Deleting the file and cycling pause and resume must rescan the folder, which swaps the
        // grid for the empty view.
        picture.delete();
        controller.pause().resume();
        assertEquals(View.GONE, controller.get().imageList.getVisibility());
        assertEquals(View.VISIBLE, controller.get().emptyView.getVisibility());
    }
}
