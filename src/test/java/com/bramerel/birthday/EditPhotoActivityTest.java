/*
 * Robolectric tests of EditPhotoActivity on a 1000 by 800 dp screen, with one test on a smaller
 * one. Each test opens the editor on a generated blue JPEG and drives it with clicks, synthetic
 * multi-touch events and results handed to onActivityResult. The tests then check views, pixel
 * colours and the saved file. The helpers turn view positions into screen coordinates and run the
 * main looper after each action, so work posted by the activity has run before the assertions.
 * Text is added through a round trip to TextAddActivity.
 */
package com.bramerel.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.birthday.EditPhotoActivity.TextStickerView;
import com.bramerel.birthday.util.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The editor's jobs, on a screen wider than 720 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h800dp")
public class EditPhotoActivityTest {
    private static void idle(int millis) {
        // Moves the main looper's clock on by millis and runs everything due; idle(0) runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A blue JPEG picture. */
    private static File picture(int width, int height) throws Exception {
        // Written in the app's cache directory, so a new file goes there each time.
        File file = File.createTempFile("picture", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The editor on a picture, as the main screen opens it, with its first frame shown. */
    private static EditPhotoActivity open() throws Exception {
        // The picture path goes in the "imgpath" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class).putExtra("imgpath", picture(400, 300).getPath());
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        // The photo's offsets are taken after 100 ms; frames load on another thread.
        idle(100);
        // Polls at most 200 times, 10 ms apart (about 2 s), and returns even if no frame drawable
        // has arrived, in which case later checks fail.
        for (int i = 0; i < 200 && editor.frameImage.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        return editor;
    }

    private static Bitmap bitmap(ImageView view) {
        // Assumes the view holds a BitmapDrawable; its bitmap may be null, as after a failed
        // decode.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Pixels near the colour, as JPEG keeps it. */
    private static int count(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // A pixel counts when each of red, green and blue is within 39 of the colour,
                // which allows for JPEG's colour drift.
                count += Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.green(pixel) - Color.green(color)) < 40 && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40 ? 1 : 0;
            }
        }
        return count;
    }

    private static float[] at(View view, float x, float y) {
        int[] origin = new int[2];
        // Screen coordinates, because touch() dispatches on the decor view and needs window
        // positions rather than view-local ones.
        view.getLocationOnScreen(origin);
        return new float[]{origin[0] + x, origin[1] + y};
    }

    private static float[] centre(View view) {
        return at(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A touch on the window: a pointer per x, y pair on the screen. */
    private static void touch(Activity activity, int action, float... xy) {
        // One pointer per pair; an odd trailing value is dropped by the integer division.
        int count = xy.length / 2;
        int[] ids = new int[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            // Pointer ids are 0, 1, 2 in argument order, so the first pair is always pointer 0.
            ids[i] = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; after pointer count, ids and coords come
        // metaState 0, x and y precision 1, then device id, edge flags, source and flags all 0.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, coords, 0, 1, 1, 0, 0, 0, 0));
        idle(0);
    }

    private static void drag(Activity activity, float[] from, float dx, float dy) {
        touch(activity, MotionEvent.ACTION_DOWN, from[0], from[1]);
        // A single move straight to the end point; with dx and dy both 0, the drag is a tap.
        touch(activity, MotionEvent.ACTION_MOVE, from[0] + dx, from[1] + dy);
        touch(activity, MotionEvent.ACTION_UP, from[0] + dx, from[1] + dy);
    }

    private static TextAddActivity textScreen(EditPhotoActivity editor, int requestCode) {
        // Checks that the editor asked for the text screen with the expected request code, then
        // builds that screen from the same intent.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(TextAddActivity.class, started.intent).setup().get();
    }

    private static void write(EditPhotoActivity editor, TextAddActivity screen, int requestCode, String text, int font, int color) {
        // font and color are child positions in the font list and the colour row.
        screen.previewText.setText(text);
        ((ViewGroup) screen.findViewById(R.id.rv_fonts)).getChildAt(font).performClick();
        ((ViewGroup) screen.findViewById(R.id.ll_colors)).getChildAt(color).performClick();
        screen.findViewById(R.id.iv_done).performClick();
        // The text screen's result code and intent are handed to the editor by hand.
        editor.onActivityResult(requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(0);
    }

    /** A text added through the text button, in DejaVuSerif and green. */
    private static TextStickerView addText(EditPhotoActivity editor, String text) {
        editor.textButtonLayout.performClick();
        // Request code 104 adds a new text; font 1 and colour 4 give DejaVuSerif and green, as the
        // test below checks.
        write(editor, textScreen(editor, 104), 104, text, 1, 4);
        return editor.textViews.get(editor.textViews.size() - 1);
    }

    private static boolean inFont(TextView view, String font) {
        Paint paint = new Paint(view.getPaint());
        paint.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), font));
        // Same-font check: "Wide iii" mixes wide and narrow glyphs, so its width under the asset
        // typeface matching the view's own width is taken to mean the view uses that font.
        return paint.measureText("Wide iii") == view.getPaint().measureText("Wide iii");
    }

    private static void addSticker(EditPhotoActivity editor) {
        // Opens the sticker list and picks its first entry, running the looper after each click.
        editor.stickerButtonLayout.performClick();
        idle(0);
        editor.stickerListLayout.getChildAt(0).performClick();
        idle(0);
    }

    @Test
    public void frameStripPutsFramesOverThePhoto() throws Exception {
        EditPhotoActivity editor = open();
        // The frames' borders: red, then blue.
        assertEquals(0xFFDC283C, bitmap(editor.frameImage).getPixel(0, 0));
        // The sticker strip is opened first, so the frame button's click is checked to hide it.
        editor.stickerButtonLayout.performClick();
        editor.frameButtonLayout.performClick();
        assertEquals(View.VISIBLE, editor.frameScroll.getVisibility());
        assertEquals(View.GONE, editor.stickerScroll.getVisibility());
        // The second frame replaces the first, and its border colour shows at (0, 0).
        editor.frameListLayout.getChildAt(1).performClick();
        assertEquals(0xFF285ADC, bitmap(editor.frameImage).getPixel(0, 0));
        // A second click on the frame button closes the strip.
        editor.frameButtonLayout.performClick();
        assertEquals(View.GONE, editor.frameScroll.getVisibility());
    }

    @Test
    public void fingersMoveZoomAndTurnThePhoto() throws Exception {
        EditPhotoActivity editor = open();
        View photo = editor.userImage;
        float[] a = centre(photo);
        float x = a[0];
        float y = a[1];
        touch(editor, MotionEvent.ACTION_DOWN, x, y);
        // The second finger goes down 40 px below the first and moves to 80, so the distance
        // doubles and the scale becomes 2.
        touch(editor, MotionEvent.ACTION_POINTER_2_DOWN, x, y, x, y + 40);
        touch(editor, MotionEvent.ACTION_MOVE, x, y, x, y + 80);
        assertEquals(2, photo.getScaleX(), 0.01);
        // A turn of 190 degrees is written as -170.
        touch(editor, MotionEvent.ACTION_MOVE, x, y, x + 13.9f, y - 78.8f);
        // The second finger now sits 13.9 right and 78.8 up, about 80 px away, so the scale is
        // unchanged and only the angle moves.
        assertEquals(-170, photo.getRotation(), 0.1);
        // With one of two fingers lifted, the other drags the photo.
        touch(editor, MotionEvent.ACTION_POINTER_2_UP, x, y, x + 13.9f, y - 78.8f);
        // The remaining finger moves 30 px down, so the photo's y translation is expected to grow
        // by 30.
        float moved = photo.getTranslationY() + 30;
        touch(editor, MotionEvent.ACTION_MOVE, x, y += 30);
        assertEquals(moved, photo.getTranslationY(), 0.1);
        touch(editor, MotionEvent.ACTION_POINTER_2_DOWN, x, y, x, y + 40);
        // A third finger as far from both pairs with one of them.
        touch(editor, MotionEvent.ACTION_POINTER_3_DOWN, x, y, x, y + 40, x + 40, y + 20);
        // Both first fingers start hypot(40, 20) ≈ 44.7 px from the third, and after the move they
        // are hypot(80, 20) ≈ 82.5 px from it, so the scale grows by about 1.84.
        float scale = (float) (photo.getScaleX() * Math.hypot(80, 20) / Math.hypot(40, 20));
        touch(editor, MotionEvent.ACTION_MOVE, x, y, x, y + 40, x + 80, y + 20);
        assertEquals(scale, photo.getScaleX(), 0.01);
        // Lifting the third finger pairs the first two; the scale stays in 0.5..10.
        touch(editor, MotionEvent.ACTION_POINTER_3_UP, x, y, x, y + 40, x + 80, y + 20);
        // The first two fingers were 40 apart and move to 400, a factor of 10, which the upper
        // limit caps at 10.
        touch(editor, MotionEvent.ACTION_MOVE, x, y, x, y + 400);
        assertEquals(10, photo.getScaleX(), 0.01);
        // Moving to 1 px apart is a factor of 1/400, held at the lower limit of 0.5.
        touch(editor, MotionEvent.ACTION_MOVE, x, y, x, y + 1);
        assertEquals(0.5, photo.getScaleX(), 0.01);
    }

    private static void choose(EditPhotoActivity editor, int button, String action, int requestCode, Intent result) {
        editor.imageButtonLayout.performClick();
        // The image button shows a dialog; the chosen button closes it before the pick starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
        // The result is handed to the editor by hand, as Robolectric does not return one for the
        // started intent.
        editor.onActivityResult(requestCode, Activity.RESULT_OK, result);
    }

    @Test
    public void cameraOrGalleryReplacesThePhoto() throws Exception {
        EditPhotoActivity editor = open();
        // The camera result needs tempDir, so it is pointed at the cache directory.
        MainActivity.tempDir = RuntimeEnvironment.getApplication().getCacheDir();
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888));
        // The camera uses request code 200 and returns its bitmap in the "data" extra, which
        // becomes the photo: 80 px wide.
        choose(editor, R.id.svcam_btn, "android.media.action.IMAGE_CAPTURE", 200, shot);
        assertEquals(80, bitmap(editor.userImage).getWidth());
        // The gallery uses request code 100 and a file URI: 600 by 400 halved is 300 by 200, and
        // 60% of the 200 height is 120.
        choose(editor, R.id.svgal_btn, Intent.ACTION_PICK, 100, new Intent().setData(Uri.fromFile(picture(600, 400))));
        // Halved, then 60% of that height.
        assertEquals(120, bitmap(editor.userImage).getHeight());
        // A picked item with no row keeps the photo; a start on a file that can't be decoded has none.
        Robolectric.setupContentProvider(MainActivityTest.Pictures.class, "pictures");
        // The provider has no row for this URI, so the photo keeps its 120 px height.
        editor.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pictures/missing")));
        assertEquals(120, bitmap(editor.userImage).getHeight());
        Intent unreadable = new Intent(editor, EditPhotoActivity.class).putExtra("imgpath", "/missing.jpg");
        // The drawable is there but holds no bitmap when the file cannot be decoded.
        assertNull(bitmap(Robolectric.buildActivity(EditPhotoActivity.class, unreadable).setup().get().userImage));
        editor.imageButtonLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's close button dismisses it without starting a pick.
        dialog.findViewById(R.id.vsd_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void textScreenAddsTheStyledTextOnDone() throws Exception {
        // On the 320 by 470 dp screen of this test's Config.
        EditPhotoActivity editor = open();
        editor.textButtonLayout.performClick();
        TextAddActivity screen = textScreen(editor, 104);
        // Done with no text shows a toast and keeps the screen open.
        screen.findViewById(R.id.iv_done).performClick();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Back closes the screen, and its result adds no text.
        screen.findViewById(R.id.iv_back).performClick();
        editor.onActivityResult(104, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(screen.isFinishing() && editor.textViews.isEmpty());
        TextStickerView text = addText(editor, "Happy Birthday");
        assertEquals("Happy Birthday", text.getstring());
        assertEquals(0xFF4CAF50, text.getCurrentTextColor());
        assertTrue(inFont(text.textView, "fonts/DejaVuSerif.ttf"));
        // On this small screen a new text box is 320 by 160; on the wider screen the next test
        // finds 420 by 200.
        assertEquals(320, text.getLayoutParams().width);
        assertEquals(160, text.getLayoutParams().height);
    }

    @Test
    public void textStickerMovesResizesTurnsEditsAndCloses() throws Exception {
        EditPhotoActivity editor = open();
        TextStickerView text = addText(editor, "Happy Birthday");
        // A gradient taken off leaves plain text; a shadow lasts from draw to draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(420, 200, Bitmap.Config.ARGB_8888));
        // gradientStart is set and then cleared between the two draws, checking that the second
        // draw removes the shader while the shadow set once stays.
        text.textView.gradientStart = Color.RED;
        text.textView.setShadowLayer(4, 2, 2, Color.BLACK);
        text.textView.draw(canvas);
        text.textView.gradientStart = 0;
        text.textView.draw(canvas);
        assertNull(text.textView.getPaint().getShader());
        assertEquals(4, text.textView.getShadowRadius(), 0);
        assertEquals(420, text.getWidth());
        assertEquals(200, text.getHeight());
        // A tap on the photo hides the text's handles, starting with the zoom button.
        drag(editor, centre(editor.userImage), 0, 0);
        assertEquals(View.INVISIBLE, text.zoomButton.getVisibility());
        drag(editor, centre(text.textView), 30, 20);
        // A 30 by 20 drag moves the box to left 307, top 22.
        assertEquals(307, text.getLeft());
        assertEquals(22, text.getTop());
        // Not so far that less than a third of it is in the canvas.
        drag(editor, centre(text.textView), 2000, 0);
        // A 2000 px drag is refused, so the left edge stays at 307.
        assertEquals(307, text.getLeft());
        // The zoom handle grows the box on both sides, so its centre stays; not below 150 px.
        drag(editor, centre(text.zoomButton), 40, 0);
        // 40 px on each side: 420 + 2 × 40 = 500 wide, and the left edge moves from 307 to 267.
        assertEquals(500, text.getWidth());
        assertEquals(267, text.getLeft());
        drag(editor, centre(text.zoomButton), -200, 0);
        // Shrinking by 200 on each side would give 100, below 150, so the width stays 500.
        assertEquals(500, text.getWidth());
        float[] m = centre(text);
        float[] h = centre(text.rotateButton);
        // A quarter turn clockwise about the middle; -270 is the same as 90.
        drag(editor, h, m[0] + m[1] - h[1] - h[0], m[1] + h[0] - m[0] - h[1]);
        assertEquals(90, (text.getRotation() + 360) % 360, 1);
        // The edit button opens the text screen with request code 105, filled with the text's
        // string, colour and font.
        text.editButton.performClick();
        TextAddActivity screen = textScreen(editor, 105);
        assertEquals("Happy Birthday", screen.previewText.getText().toString());
        assertEquals(0xFF4CAF50, screen.previewText.getCurrentTextColor());
        assertTrue(inFont(screen.previewText, "fonts/DejaVuSerif.ttf"));
        // Font 0 and colour 5 give DejaVuSansMono and 0xFF2196F3, as checked below.
        write(editor, screen, 105, "Cheers", 0, 5);
        assertEquals("Cheers", text.getstring());
        assertEquals(0xFF2196F3, text.getCurrentTextColor());
        assertTrue(inFont(text.textView, "fonts/DejaVuSansMono.ttf"));
        // The close button takes the text out of its parent.
        text.closeButton.performClick();
        assertNull(text.getParent());
        // The editor keeps its placeholder for an empty text.
        editor.onActivityResult(104, Activity.RESULT_OK, new Intent().putExtra("streetkey", ""));
        idle(0);
        // The closed text is still first in textViews, so the new one is at index 1.
        text = editor.textViews.get(1);
        // Two taps 100 ms apart on the empty text leave its string empty.
        for (int tap = 0; tap < 2; tap++) {
            drag(editor, centre(text.textView), 0, 0);
            idle(100);
        }
        assertEquals("", text.getstring());
    }

    @Test
    public void stickersAddDragZoomAndDelete() throws Exception {
        EditPhotoActivity editor = open();
        addSticker(editor);
        assertEquals(View.GONE, editor.frameScroll.getVisibility());
        StickerView layer = editor.stickerView;
        // The array this returns is filled again by later cornersOf calls, which are not assigned
        // but change c; c[0], c[1] are upper left, c[2] the upper right x, and c[6], c[7] lower
        // right.
        float[] c = layer.cornersOf(layer.selected);
        float side = c[2] - c[0];
        // The centre is the mean of the upper-left and lower-right corners.
        float x = (c[0] + c[6]) / 2;
        float y = (c[1] + c[7]) / 2;
        // Half the layer's height, in its middle.
        assertEquals(layer.getHeight() / 2f, side, 0.01);
        assertEquals(layer.getWidth() / 2f, x, 0.01);
        // The drag goes to the sticker's centre, which moves by the same 50 by 20.
        drag(editor, at(layer, x, y), 50, 20);
        layer.cornersOf(layer.selected);
        assertEquals(x += 50, (c[0] + c[6]) / 2, 0.01);
        assertEquals(y += 20, (c[1] + c[7]) / 2, 0.01);
        // The zoom icon, lower right: a quarter turn on, at half the distance.
        float dx = c[6] - x;
        float dy = c[7] - y;
        drag(editor, at(layer, c[6], c[7]), -dy / 2 - dx, dx / 2 - dy);
        layer.cornersOf(layer.selected);
        assertEquals(0, c[2] - c[0], 0.01);
        assertEquals(side / 2, c[3] - c[1], 0.01);
        // A tap at (5, 5), away from the sticker, clears the selection.
        drag(editor, at(layer, 5, 5), 0, 0);
        assertNull(layer.selected);
        // A tap on the sticker's centre selects it again and refreshes c for the delete icon.
        drag(editor, at(layer, x, y), 0, 0);
        layer.cornersOf(layer.selected);
        // The delete icon, upper left.
        drag(editor, at(layer, c[0], c[1]), 0, 0);
        assertTrue(layer.stickers.isEmpty());
    }

    @Test
    public void saveWritesTheCanvasAndOpensTheShareScreen() throws Exception {
        EditPhotoActivity editor = open();
        // The save goes to birthdayDir, pointed here at the cache directory.
        MainActivity.birthdayDir = RuntimeEnvironment.getApplication().getCacheDir();
        addText(editor, "Happy Birthday");
        addSticker(editor);
        // The sticker goes to the right, off the photo.
        drag(editor, centre(editor.stickerView), 250, 0);
        editor.saveButton.performClick();
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("image_uri"));
        // Saved as photo followed by digits, with a .jpg extension, directly in birthdayDir.
        assertTrue(saved.getPath().matches(MainActivity.birthdayDir + "/photo\\d+\\.jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap canvas = BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // Over 5000 pixels near the photo's blue and near the first frame's border red, over 500
        // near the text's green, and over 5000 near 0xFFFAC814.
        assertTrue(count(canvas, Color.BLUE) > 5000);
        assertTrue(count(canvas, 0xFFDC283C) > 5000);
        assertTrue(count(canvas, 0xFF4CAF50) > 500);
        assertTrue(count(canvas, 0xFFFAC814) > 5000);
        // No sticker border, text handles or ring: all in this blue.
        assertEquals(0, count(canvas, 0xFF1565C0));
        // After saving, the editor is finishing, having started the share screen.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        EditPhotoActivity editor = open();
        editor.backIcon.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Exit Without Save"));
        // The negative button closes the dialog and keeps the editor open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing() || editor.isFinishing());
        // The system back does the same as the back icon: it shows the dialog, whose positive
        // button finishes the editor.
        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(editor.isFinishing());
    }
}
