/*
 * Robolectric tests drive the picture share screen. Each test opens it on a JPEG written by
 * MyAlbumActivityTest.savedPicture, with the file's path passed as the image_uri extra. The tests
 * then press its views and check the resulting intents, files, dialogs, toasts and finishing
 * state. The first two tests check that sharing hands out a content URI whose bytes match the
 * file, and that delete is confirmed before the file goes. The last two work on the interstitialAd
 * fields of this screen and the album screen, either replacing them with recording ads or passing
 * load errors to their callbacks.
 */
package com.bramerel.birthday;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import ads.LoadedAd;
import adsdk.AdLoadError;
import app.listeners.AlbumAdCallback;
import app.listeners.InterstitialLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class ImageShareActivityTest {

    /** An interstitial that records the activity it was shown over. */
    static final class RecordingAd extends LoadedAd {
        Activity shownOver;

        @Override
        public void show(Activity activity) {
            // Only the activity is kept and super is not called, so the test can assert which
            // screen the ad was shown over without any ad UI.
            this.shownOver = activity;
        }
    }

    /**
     * setup() runs create, start and resume, so the returned screen has its views bound and
     * accepts clicks. The extra carries a plain file path, not a URI string.
     */
    private static ImageShareActivity open(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShareActivity.class).putExtra("image_uri", picture.getPath());
        return Robolectric.buildActivity(ImageShareActivity.class, intent).setup().get();
    }

    @Test
    public void shareScreenShowsThePictureAndSharesItThroughTheFileProvider() throws Exception {
        File picture = MyAlbumActivityTest.savedPicture();
        ImageShareActivity share = open(picture);
        // The drawable appears some time after setup, so the test polls. It runs up to 100 rounds
        // of a 20 ms sleep plus a main-looper idle, about two seconds, and stops once a drawable
        // is present.
        for (int i = 0; i < 100 && share.shareImageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(share.shareImageView.getDrawable());
        // On a device Downloads lies under external storage, the provider's root; not so here.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        share.shareView.performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser wrapper does,
        // so it is unwrapped before its action and stream are checked.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI under the app's provider authority rather than a raw
        // file path.
        assertEquals("com.bramerel.birthday.provider", uri.getAuthority());
        // Reading through the content resolver must give back exactly the saved JPEG's bytes.
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndGoesBack() throws Exception {
        File picture = MyAlbumActivityTest.savedPicture();
        ImageShareActivity share = open(picture);
        share.deleteView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Image", shadowOf(dialog).getTitle());
        // Only the positive button deletes. The looper idle lets the click's follow-up work run
        // before the file, toast and finish are checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picture.exists());
        assertEquals("Delete Successful", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void backShowsTheLoadedInterstitialOnBothScreens() throws Exception {
        ImageShareActivity share = open(MyAlbumActivityTest.savedPicture());
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        RecordingAd shareAd = new RecordingAd();
        RecordingAd albumAd = new RecordingAd();
        // Assigning the fields directly replaces any ad the screens loaded themselves, so the back
        // presses reach these recorders.
        share.interstitialAd = shareAd;
        album.interstitialAd = albumAd;
        share.backView.performClick();
        album.findViewById(R.id.iv_back).performClick();
        // assertSame ties each ad to its own screen, so a swapped or missing show call fails here.
        assertSame(share, shareAd.shownOver);
        assertSame(album, albumAd.shownOver);
        assertTrue(share.isFinishing() && album.isFinishing());
    }

    @Test
    public void interstitialLoadCallbacksKeepTheScreensAdFieldsRight() throws Exception {
        ImageShareActivity share = open(MyAlbumActivityTest.savedPicture());
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        // The loader hands the ad over on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // Both fields must hold an ad at this point, which gives the null assertions that follow
        // their meaning.
        assertNotNull(share.interstitialAd);
        assertNotNull(album.interstitialAd);
        // Each callback is constructed around the screen whose field the following assertions
        // read.
        new InterstitialLoadCallback(share).b(new AdLoadError());
        new AlbumAdCallback(album).b(new AdLoadError());
        assertNull(share.interstitialAd);
        assertNull(album.interstitialAd);
    }
}
