/*
 * Robolectric tests for the start screen cover picking a gallery picture, taking a camera picture,
 * the permission flow run through Dexter, the album shortcut and the exit confirmation. Gallery
 * results are resolved through Pictures, a fake provider registered under the authority
 * "pictures". Camera results arrive as a bitmap in the data extra, and both kinds must start the
 * editor with an imgpath extra. start grants the media and camera permissions when asked, and
 * clickForResult presses a button and checks the request that follows. Most result tests call
 * onActivityResult directly with the request code, so no real picker or camera runs.
 */
package com.bramerel.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.PopupMenu;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import listeners.MenuClickListener;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A picture provider whose rows name their file in the _data column; "missing" has no row. */
    public static final class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            if (!uri.getLastPathSegment().equals("missing")) {
                cursor.addRow(new Object[]{"/pictures/" + uri.getLastPathSegment() + ".jpg"});
            }
            return cursor;
        }

        /**
         * The remaining provider methods do nothing, since the tests only query.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static MainActivity start(boolean granted) {
        // Permissions are granted on the application before the activity is built, so the screen
        // sees them from its first check. With false nothing is granted, and Dexter is left to
        // ask.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void clickForResult(MainActivity main, int button, String action, int requestCode) {
        main.findViewById(button).performClick();
        // Idling the main looper lets click work posted to the main thread start its activity
        // before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the next started-for-result entry consumes it, so later reads in the same test
        // see only newer starts.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
    }

    @Test
    public void galleryPickOpensTheEditorWithThePicturesDataPath() {
        Robolectric.setupContentProvider(Pictures.class, "pictures");
        MainActivity main = start(true);
        // Request code 100 with ACTION_PICK marks the gallery request. The result code -1 below is
        // Activity.RESULT_OK.
        clickForResult(main, R.id.btn_gallery, Intent.ACTION_PICK, 100);
        main.onActivityResult(100, -1, new Intent().setData(Uri.parse("content://pictures/cake")));
        assertEquals("/pictures/cake.jpg", shadowOf(main).getNextStartedActivity().getStringExtra("imgpath"));
        // The picked path must pass through unchanged, and the screen must have left both app
        // folders in place.
        assertTrue(MainActivity.birthdayDir.isDirectory() && MainActivity.tempDir.isDirectory());
    }

    @Test
    public void galleryResultBranches() {
        Robolectric.setupContentProvider(Pictures.class, "pictures");
        // Permissions stay denied, and onActivityResult is called directly, so neither the button
        // nor the Dexter flow is involved.
        MainActivity main = start(false);
        // No cursor for a file URI: its path is the picture.
        main.onActivityResult(100, -1, new Intent().setData(Uri.parse("file:///sdcard/party.jpg")));
        assertEquals("/sdcard/party.jpg", shadowOf(main).getNextStartedActivity().getStringExtra("imgpath"));
        // An empty cursor and then a cancelled result (code 0, no data) follow. The toast is read
        // after both. The file case's intent was already taken, so the null check shows that
        // neither of these started another screen.
        main.onActivityResult(100, -1, new Intent().setData(Uri.parse("content://pictures/missing")));
        main.onActivityResult(100, 0, null);
        assertEquals("Load Image failed. Try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cameraResultOpensTheEditorWithTempImage() {
        MainActivity main = start(true);
        clickForResult(main, R.id.btn_camera, "android.media.action.IMAGE_CAPTURE", 200);
        // Request code 200 with a 40x30 bitmap in the data extra is the camera result shape the
        // screen reads. The screen must write that bitmap to image.jpg in tempDir as a non-empty
        // file.
        main.onActivityResult(200, -1, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        File image = new File(MainActivity.tempDir, "image.jpg");
        assertTrue(image.length() > 0);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), editor.getStringExtra("imgpath"));
    }

    @Test
    public void permanentlyDeniedPermissionLeadsToAppSettings() {
        MainActivity main = start(false);
        main.findViewById(R.id.btn_gallery).performClick();
        // Without permissions the gallery click starts Dexter's activity. Building that activity
        // from the started intent lets the test answer its permission request.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // Every requested permission is answered as denied, which is expected to end in the Need
        // Permissions dialog.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(42, asked, denied);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle());
        // Dexter's own starts come first: its screen and the system's permission request.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            continue;
        }
        // The positive button must open this app's details page in system settings, addressed by a
        // package: URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.bramerel.birthday", settings.getDataString());
    }

    @Test
    public void createAndMenuOpenTheAlbum() {
        MainActivity main = start(true);
        main.findViewById(R.id.btn_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the create button and the album menu item must open MyAlbumActivity.
        assertEquals(MyAlbumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.menu_option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is invoked with the item found by ITEM_ALBUM, just as a tap on that
        // entry would deliver it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(MenuClickListener.ITEM_ALBUM));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyAlbumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAndMenuExitAskBeforeExiting() {
        MainActivity main = start(false);
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure Want to Exit?", shadowOf(dialog).getMessage());
        // The negative button must close the dialog and keep the screen running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || main.isFinishing());
        main.findViewById(R.id.menu_option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The exit menu item must raise the same confirmation rather than finishing at once.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(MenuClickListener.ITEM_EXIT));
        assertEquals("Are You Sure Want to Exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
