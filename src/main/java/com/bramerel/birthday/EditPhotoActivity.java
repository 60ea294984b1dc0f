/*
 * Shows a photo from the "imgpath" extra behind a frame chosen from the "frame" asset folder. The
 * user can drag, pinch-scale and rotate the photo, add text stickers from activity results, and
 * save the whole canvas layout as a JPEG. Text stickers are kept in textViews, and each sticker's
 * view id is the value of textIdCounter when it was created. The 105 result branch uses an id as
 * an index into that list. frameUris and framePaths are parallel lists that must be filled before
 * the frame strip is built. Saving clears every selection, captures canvasLayout's drawing cache,
 * and then hands the file path to ImageShareActivity.
 */
package com.bramerel.birthday;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import sticker.MultiTouchDetector;
import sticker.TextEffects;
import sticker.Vector2;

import app.listeners.ActivityClickListener;
import app.listeners.DelayedStartTask;
import app.listeners.DialogNoListener;
import app.listeners.EditorActionListener;
import app.listeners.ExitDialogYesListener;
import app.listeners.StickerTabListener;
import app.listeners.TabClickListener;
import app.listeners.TextClickListener;
import app.listeners.TextStickerResizeTouchListener;
import app.listeners.TextStickerRotateTouchListener;

import com.bramerel.birthday.util.ResizeTextView;
import com.bramerel.birthday.util.StickerView;

import androidx.appcompat.app.AppCompatActivity;

import handlers.IndexedActionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class EditPhotoActivity extends AppCompatActivity implements View.OnClickListener {
    public static boolean textDragEnabled = false;
    public static boolean textEditMode;
    /**
     * Set to the sticker created in the 104 result branch. Because it is static, the last sticker
     * created is visible from any instance.
     */
    public static TextStickerView currentTextSticker;
    /**
     * Parent of the photo, the frame and every text sticker. Its drawing cache is what gets saved,
     * and tapping its empty area clears all selections.
     */
    public RelativeLayout canvasLayout;
    public AssetManager assetManager;
    /**
     * Reused for every frame tap: it is opened from framePaths, decoded and closed inside the
     * click handler.
     */
    public InputStream frameStream;
    public Bitmap sourceBitmap;
    /**
     * Copied into the photo's X and Y each time a frame is chosen, so picking a frame also puts
     * the photo at this position. Both start at 0.
     */
    public float offsetX;
    public float offsetY;
    public ImageView userImage,saveButton,frameImage,backIcon;
    public String savedImagePath;
    public StickerView stickerView;
    public HorizontalScrollView frameScroll,stickerScroll;
    public final ArrayList<String> frameUris = new ArrayList<>();
    public final ArrayList<String> framePaths = new ArrayList<>();
    public LinearLayout frameListLayout,stickerListLayout;
    public LinearLayout frameButtonLayout,imageButtonLayout,textButtonLayout,stickerButtonLayout;
    public View frameItemView;
    public View stickerItemView;
    public ImageLoader imageLoader;
    /**
     * Read from the display metrics in onCreate. They choose the size and margins of each new text
     * sticker.
     */
    public int screenWidth, screenHeight;
    public boolean frameStripVisible=true,stickerStripVisible=false;
    /**
     * Starts at -1 so the first sticker gets id 0. Because stickers are only appended to
     * textViews, each id equals that sticker's index, which the 105 branch relies on.
     */
    public int textIdCounter = -1;
    public ArrayList<TextStickerView> textViews;

    public View currentView;

    /**
     * Hides the controls of every TextStickerView on the canvas and tries to close the soft
     * keyboard. Callers run it before saving so the handles do not end up in the captured image,
     * and before selecting something else.
     */
    public final void clearTextFocus() {
        // clearing effects on all text
        int childCount = canvasLayout.getChildCount();
        for (int j = 0; j < childCount; j++) {
            if (canvasLayout.getChildAt(j) instanceof TextStickerView) {
                // Looks the child up again by its id. Sticker ids come from textIdCounter, so they
                // are small integers.
                TextStickerView sticker = findViewById(canvasLayout.getChildAt(j).getId());
                sticker.hideControls();
                try {
                    // The keyboard hide runs once per sticker found. getCurrentFocus() can return
                    // null when nothing has focus; the resulting exception is caught and ignored.
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    // nothing to handle
                }
            }
        }
    }
    public final void loadFrameAssets(String assetFolder) {
        // Clearing both lists first keeps them the same length and aligned by index when the
        // method is called again.
        this.framePaths.clear();
        this.frameUris.clear();
        String[] files = null;
        try {
            files = getAssets().list(assetFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int i = 0;
        while (i < files.length) {
            StringBuilder imageUri = new StringBuilder();
            imageUri.append("assets://");
            imageUri.append(assetFolder);
            imageUri.append("/");
            imageUri.append(files[i]);
            this.frameUris.add(imageUri.toString());
            this.framePaths.add(assetFolder + "/" + files[i]);
            i++;
        }
    }
    /**
     * Configures the global ImageLoader singleton with memory and disk caching.
     * resetViewBeforeLoading blanks a target view while its new image loads. This must run before
     * any displayImage call, which is why onCreate calls it before loading and showing frames.
     */
    public final void initImageLoader() {
        this.imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.resetViewBeforeLoading(true);
        configBuilder.defaultDisplayImageOptions(optionsBuilder.build());
        this.imageLoader.init(configBuilder.build());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                try {
                    // The "data" extra is written to tempDir/image.jpg at quality 100 and decoded
                    // back. The displayed photo is therefore the JPEG-encoded version. If the
                    // extra is missing or writing fails, the exception shows the toast.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    File destination = new File(MainActivity.tempDir, "image.jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(destination);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    sourceBitmap = BitmapFactory.decodeFile(destination.getAbsolutePath());
                    userImage.setImageBitmap(sourceBitmap);
                } catch (Exception e) {
                    Log.d("TAG", "onActivityResult: "+e);
                    Toast.makeText(this.getApplicationContext(), "Load Image failed. Try again", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 100) {
                String realPath;
                Uri uri = data.getData();
                // Resolves a filesystem path through the "_data" column. When the provider returns
                // no cursor, the Uri's own path is used instead. try-with-resources closes the
                // cursor on every path.
                try (Cursor cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor == null) {
                        realPath = uri.getPath();
                    } else {
                        cursor.moveToFirst();
                        int idx = cursor.getColumnIndexOrThrow("_data");
                        realPath = cursor.getString(idx);
                    }
                } catch (Exception e) {
                    // Second attempt with the projection limited to the "_data" column, used when
                    // the first query or its column lookup threw.
                    try (Cursor cursor = getApplicationContext().getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                        int column_index = cursor.getColumnIndexOrThrow("_data");
                        cursor.moveToFirst();
                        realPath = cursor.getString(column_index);
                    } catch (Exception e2) {
                        // No path: the decode below fails and the photo stays.
                        realPath = null;
                    }
                }
                try {
                    sourceBitmap = BitmapFactory.decodeFile(realPath);
                    // Passes half of the image's own size as the limits. For example, a 4000x3000
                    // image gets limits 2000x1500; it is landscape, so maxHeight is min(900, 870)
                    // = 870 and the result is 1160x870.
                    sourceBitmap = scaleBitmap(sourceBitmap, sourceBitmap.getWidth()/2,sourceBitmap.getHeight()/2);
                    userImage.setImageBitmap(sourceBitmap);
                } catch (Exception e2) {
                    Log.e("err1", e2.getMessage()+"-");
                }
            } else if (requestCode == 104) {
                // Builds a new sticker with white placeholder text and the next id. setnum stores
                // 2 as the tag of the inner text view.
                this.currentTextSticker = new TextStickerView(this);
                this.textIdCounter++;
                this.currentTextSticker.setColorText(Color.WHITE);
                this.currentTextSticker.setId(this.textIdCounter);
                this.currentTextSticker.setnum(2);
                this.currentTextSticker.setstring("Double Tap To Enter Text");
                RelativeLayout.LayoutParams params = null;
                // Screens wider than 720 px get a 420x200 box, others get 320x160; all values are
                // pixels.
                if (this.screenWidth > 720) {
                    Log.e("1080p", "1080p");
                    params = new RelativeLayout.LayoutParams(420, 200);
                } else {
                    Log.e("720p", "720p");
                    params = new RelativeLayout.LayoutParams(320, 160);
                }
                // Margins scale with the screen against a 720x1280 reference, using integer
                // division. On 1080x1920: left = 200*1080/720 = 300, top = 1920*4/1280 = 6. On
                // 720x1280: left = 180, top = 250.
                if (this.screenWidth > 720) {
                    params.leftMargin = (200 * this.screenWidth) / 720;
                    params.topMargin = (this.screenHeight * 4) / 1280;
                } else {
                    params.leftMargin = (180 * this.screenWidth) / 720;
                    params.topMargin = (this.screenHeight * 250) / 1280;
                }
                this.currentTextSticker.setLayoutParams(params);
                // The returned text, colour, font style and typeface are applied only when
                // "streetkey" is non-empty; otherwise the placeholder stays as it is. A missing
                // "colorcode" falls back to black.
                if (!data.getStringExtra("streetkey").equalsIgnoreCase("")) {
                    String street = data.getExtras().getString("streetkey");
                    if (!street.equals("")) {
                        this.currentTextSticker.setstring(street);
                        this.currentTextSticker.setColorText(data.getIntExtra("colorcode", Color.BLACK));
                        String fontname = data.getStringExtra("fontname");
                        int fontposition = data.getIntExtra("TEXTSTYLEPOS", 0);
                        this.currentTextSticker.setLanguage_bool(data.getBooleanExtra("testBool", true));
                        this.currentTextSticker.setfontstyleposition(fontposition);
                        this.currentTextSticker.resetTextEffects();
                        if (fontname != null) {
                            // The typeface is loaded from assets only when a font name was
                            // returned. Otherwise the layout's default typeface is kept.
                            this.currentTextSticker.textView.setTypeface(Typeface.createFromAsset(getAssets(), fontname));
                        }
                    }
                }
                // Existing stickers lose their controls before the new one is added, so only the
                // new sticker keeps its handles visible.
                clearTextFocus();
                this.stickerView.clearSelection();
                this.canvasLayout.addView(this.currentTextSticker);
                // Appending keeps the list index equal to the id set above.
                this.textViews.add(this.currentTextSticker);
                this.currentTextSticker.setOnClickListener(new TextClickListener(this.currentTextSticker, this));
            } else if (requestCode == 105 && !data.getStringExtra("streetkey").equalsIgnoreCase("")) {
                String street = data.getExtras().getString("streetkey");
                if (!street.equals("")) {
                    int currentTextId = data.getIntExtra("TEXTGETID", 0);
                    this.textViews.get(currentTextId).setstring(street);
                    this.textViews.get(currentTextId).setColorText(data.getIntExtra("colorcode", Color.BLACK));
                    String fontname = data.getStringExtra("fontname");
                    int fontposition = data.getIntExtra("TEXTSTYLEPOS", 0);
                    this.textViews.get(currentTextId).setLanguage_bool(data.getBooleanExtra("testBool", true));
                    this.textViews.get(currentTextId).setfontstyleposition(fontposition);
                    if (fontname != null) {
                        this.textViews.get(currentTextId).textView.setTypeface(Typeface.createFromAsset(getAssets(), fontname));
                    }
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
            return;
        } else if (id == R.id.vsstore_layout) {
            this.stickerView.clearSelection();
            clearTextFocus();
            return;
        } else if (id != R.id.iv_save){
            return;
        }

        // Selections are cleared first so sticker handles and selection marks are not drawn into
        // the saved image.
        stickerView.clearSelection();
        clearTextFocus();
        boolean success = false;

        // A millisecond timestamp in the name keeps successive saves from overwriting one another
        // in birthdayDir.
        File file = new File(MainActivity.birthdayDir, "photo" + System.currentTimeMillis() + ".jpg");
        try {
            canvasLayout.postInvalidate();
            // The layout is captured through its drawing cache. The bitmap is taken from the cache
            // before destroyDrawingCache releases it.
            canvasLayout.setDrawingCacheEnabled(true);
            canvasLayout.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(this.canvasLayout.getDrawingCache());
            canvasLayout.destroyDrawingCache();
            this.savedImagePath = file.getPath();
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Registers the new file with the media store as image/jpeg so gallery apps can find
            // it.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            success = true;
        } catch (Exception e) {
            Log.d("TAG", "saveImage: "+e);
        }

        // On success, opens the share screen with the saved path under "image_uri" and closes this
        // screen. On failure the exception is only logged and the editor stays open.
        if (success) {
            Toast.makeText(getApplicationContext(), "Image Saved Successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, ImageShareActivity.class);
            intent.putExtra("image_uri", this.savedImagePath);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shrinks a bitmap while keeping its aspect ratio. A landscape image (width > height) is
     * capped by height at min(0.6*height, 870). A portrait or square image is capped by width at
     * min(0.85*width, 870). The original is returned when it is already within the cap, and null
     * input gives null. Example: 1000x800 with limits 500x400 gives maxHeight = min(240, 870) =
     * 240, so the result is 1000*240/800 = 300 wide, 300x240.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() > bitmap.getHeight()) {
            int maxHeight = Math.min((int) (height * 0.6), 870);
            // Width is computed as width*maxHeight/height in int arithmetic, so the multiplication
            // happens before the truncating division.
            return bitmap.getHeight() > maxHeight
                    ? Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxHeight / bitmap.getHeight(), maxHeight, true)
                    : bitmap;
        }
        int maxWidth = Math.min((int) (width * 0.85), 870);
        return bitmap.getWidth() > maxWidth
                ? Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.getHeight() * maxWidth / bitmap.getWidth(), true) : bitmap;
    }

    /**
     * Rebuilds the frame strip with one inflated item per entry in frameUris. Tapping an item
     * decodes the full frame from framePaths at the same index.
     */
    public final void populateFrameList(){
        frameListLayout.removeAllViews();
        for (int i = 0;i < this.frameUris.size();i++) {
            this.frameItemView = getLayoutInflater().inflate(R.layout.layout_frameitem, null);
            ImageView frameView = frameItemView.findViewById(R.id.vsfrmdis);
            // ImageLoader fills the thumbnail asynchronously using the cache options set in
            // initImageLoader.
            this.imageLoader.displayImage(this.frameUris.get(i), frameView);
            this.frameListLayout.addView(this.frameItemView);
            // The loop counter is copied into a local so each click handler keeps its own index.
            int index = i;
            frameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    try {
                        // The frame is decoded straight from the asset stream on the UI thread.
                        // The stream is closed once decoding has read it.
                        EditPhotoActivity.this.frameStream = EditPhotoActivity.this.assetManager.open(EditPhotoActivity.this.framePaths.get(index));
                        Bitmap frameBitmap = BitmapFactory.decodeStream(EditPhotoActivity.this.frameStream);
                        EditPhotoActivity.this.frameStream.close();
                        EditPhotoActivity.this.frameImage.setImageBitmap(frameBitmap);
                        // Choosing a frame also moves the photo to offsetX and offsetY.
                        EditPhotoActivity.this.userImage.setX(EditPhotoActivity.this.offsetX);
                        EditPhotoActivity.this.userImage.setY(EditPhotoActivity.this.offsetY);
                    } catch (IOException e) {
                        Log.e("Error", e.getMessage());
                    }
                }
            });
        }
    }
   @Override
    public final void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setIcon(R.drawable.icon);
        alert.setMessage("Ara You Sure Want To Exit Without Save Image");
        alert.setNegativeButton("No", new DialogNoListener());
        alert.setPositiveButton("Yes", new ExitDialogYesListener(this));
        alert.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_photo);
        frameButtonLayout = findViewById(R.id.llBtnPhotoFrame);
        imageButtonLayout = findViewById(R.id.llBtnImage);
        textButtonLayout = findViewById(R.id.llBtnText);
        stickerButtonLayout = findViewById(R.id.llBtnStickers);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        textViews = new ArrayList<>();
        Bitmap bitmap;
        // The photo path arrives as the "imgpath" extra. The decoded image is scaled with half its
        // own size as the limits, the same way as the gallery branch of onActivityResult.
        if (getIntent().hasExtra("imgpath")) {
            Bitmap decoded = BitmapFactory.decodeFile(getIntent().getExtras().getString("imgpath"));
            sourceBitmap = decoded;
            // A file that can't be decoded leaves the photo view empty too.
            bitmap = decoded == null ? null : scaleBitmap(decoded, decoded.getWidth() / 2, sourceBitmap.getHeight() / 2);
        } else {
            bitmap = null;
        }
        // sourceBitmap ends up holding the scaled image, or null when no image was loaded.
        sourceBitmap = bitmap;
        userImage = findViewById(R.id.vsuserimg);
        frameImage = findViewById(R.id.vsfrmimg);
        saveButton = findViewById(R.id.iv_save);
        frameScroll = findViewById(R.id.vsfrm_slist);
        stickerScroll = findViewById(R.id.vssticker_slist);
        frameListLayout = findViewById(R.id.vsfrmimage);
        stickerListLayout = findViewById(R.id.vsstickerimage);
        stickerView = findViewById(R.id.vsstickey_view);
        canvasLayout = findViewById(R.id.vsstore_layout);
        backIcon = findViewById(R.id.iv_back);
        userImage.setImageBitmap(sourceBitmap);
        // Posts DelayedStartTask to the main thread 100 ms after creation.
        new Handler().postDelayed(new DelayedStartTask(this), 100L);
        // Only the photo gets the scale, rotate and drag listener. Text stickers use their own
        // touch listeners.
        userImage.setOnTouchListener(new ScaleRotateTouchListener());
        saveButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        canvasLayout.setOnClickListener(this);
        assetManager = getAssets();
        initImageLoader();
        loadFrameAssets("frame");
        imageLoader.displayImage(frameUris.get(0), frameImage);
        populateFrameList();
        frameButtonLayout.setOnClickListener(new IndexedActionListener(1, this));
        imageButtonLayout.setOnClickListener(new ActivityClickListener(this, 0));
        textButtonLayout.setOnClickListener(new TabClickListener(this, 0));
        stickerButtonLayout.setOnClickListener(new StickerTabListener(this, 0));
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Turns touches on the photo into view transforms. The first part of onTouch feeds a
     * MultiTouchDetector to track two pointers and applies scale, rotation and focus translation.
     * The second part drags the view with a single pointer while no two-pointer gesture is in
     * progress. Detector state is reset on DOWN, UP and CANCEL.
     */
    public final class ScaleRotateTouchListener implements View.OnTouchListener {

        /**
         * Set on ACTION_DOWN and when the active pointer changes, never on MOVE. Event coordinates
         * are local to the view, so once the view has moved under the finger, measuring from this
         * point again keeps the touched spot under the finger.
         */
        public float lastTouchX;
        public float lastTouchY;
        /**
         * The detector keeps the GestureState passed here as its listener, and onTouch casts it
         * back to read the reference focus and span.
         */
        public final MultiTouchDetector transformDetector = new MultiTouchDetector(new GestureState());
        public final boolean rotateEnabled = true;
        public final boolean translateEnabled = true;
        public final boolean scaleEnabled = true;
        /**
         * Limits the photo's scale to between half and ten times its size.
         */
        public final float minScale = 0.5f;
        public final float maxScale = 10.0f;
        /**
         * -1 means no pointer is being tracked for the one-finger drag.
         */
        public int activePointerId = -1;

        /**
         * dx and dy are in the view's local coordinates. mapVectors applies the view's scale and
         * rotation but not its translation, so the shift matches the on-screen movement. For
         * example, at scale 2 a local dx of 10 moves the view 20 px.
         */
        public static void translateView(View v, float dx, float dy) {
            float[] deltaVector = {dx, dy};
            v.getMatrix().mapVectors(deltaVector);
            v.setTranslationX(v.getTranslationX() + deltaVector[0]);
            v.setTranslationY(v.getTranslationY() + deltaVector[1]);
        }

        public ScaleRotateTouchListener() {
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            int action = event.getActionMasked();
            // Each new first touch starts from a reset detector, so state left over from an
            // earlier gesture does not carry over.
            if (action == MotionEvent.ACTION_DOWN) {
                transformDetector.reset();
            }
            if (!transformDetector.invalidGesture) {
                // inProgress is true while two pointers are being tracked. Otherwise the else
                // branch below waits for a second pointer.
                if (transformDetector.inProgress) {
                    switch (action) {
                        case MotionEvent.ACTION_UP:
                            transformDetector.reset();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            transformDetector.updateState(event);
                            // A frame is applied only when currentPressure/previousPressure
                            // exceeds 0.67. For example, 0.5 after 0.8 gives 0.625 and the frame
                            // is skipped.
                            if (transformDetector.currentPressure / transformDetector.previousPressure > 0.67f) {
                                GestureState transformListener = (GestureState) transformDetector.listener;
                                float sfx;
                                if (ScaleRotateTouchListener.this.scaleEnabled) {
                                    // -1 marks a value not yet computed for this event. Span
                                    // lengths are computed lazily and cached. Example: span (30,
                                    // 40) has length 50; with a previous length of 25 the factor
                                    // is 2.
                                    if (transformDetector.scaleFactor == -1.0f) {
                                        if (transformDetector.spanLength == -1.0f) {
                                            transformDetector.spanLength = (float) Math.sqrt(transformDetector.spanY * transformDetector.spanY + transformDetector.spanX * transformDetector.spanX);
                                        }
                                        if (transformDetector.previousSpanLength == -1.0f) {
                                            transformDetector.previousSpanLength = (float) Math.sqrt(transformDetector.previousSpanY * transformDetector.previousSpanY + transformDetector.previousSpanX * transformDetector.previousSpanX);
                                        }
                                        transformDetector.scaleFactor = transformDetector.spanLength / transformDetector.previousSpanLength;
                                    }
                                    sfx = transformDetector.scaleFactor;
                                } else {
                                    sfx = 1.0f;
                                }
                                float rotation;
                                if (ScaleRotateTouchListener.this.rotateEnabled) {
                                    // normalize both span vectors before comparing their angles
                                    PointF previous = transformListener.lastFocus;
                                    // Both vectors are divided by their lengths in place, so the
                                    // stored lastFocus and the detector's spanVector stay unit
                                    // length afterwards.
                                    float previousLength = (float) Math.sqrt(previous.y * previous.y + previous.x * previous.x);
                                    previous.x /= previousLength;
                                    previous.y /= previousLength;
                                    PointF current = transformDetector.spanVector;
                                    float currentLength = (float) Math.sqrt(current.y * current.y + current.x * current.x);
                                    current.x /= currentLength;
                                    current.y /= currentLength;
                                    // radians to degrees
                                    rotation = (float) ((Math.atan2(current.y, current.x) - Math.atan2(previous.y, previous.x)) * 57.29577951308232);
                                } else {
                                    rotation = 0.0f;
                                }
                                boolean translate = ScaleRotateTouchListener.this.translateEnabled;
                                // Measured against the focus saved at the last updateFrom, not the
                                // previous move. Because coordinates are view-local and the view
                                // follows the fingers, this works the same way as the one-finger
                                // drag.
                                float translationDeltaX = translate ? transformDetector.focusX - transformListener.focusX : 0.0f;
                                float translationDeltaY = translate ? transformDetector.focusY - transformListener.focusY : 0.0f;
                                float pivotX = transformListener.focusX;
                                float pivotY = transformListener.focusY;
                                // Changing the pivot changes where the matrix places the view. The
                                // origin is mapped before and after the change and the difference
                                // is subtracted from the translation, so the view does not jump.
                                // Example: at scale 2, moving pivotX from 0 to 100 maps the origin
                                // from 0 to -100, so translationX grows by 100.
                                if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                                    float[] point1 = new float[]{0.0f, 0.0f};
                                    view.getMatrix().mapPoints(point1);
                                    view.setPivotX(pivotX);
                                    view.setPivotY(pivotY);
                                    float[] point2 = new float[]{0.0f, 0.0f};
                                    view.getMatrix().mapPoints(point2);
                                    float shiftX = point2[0] - point1[0];
                                    float shiftY = point2[1] - point1[1];
                                    view.setTranslationX(view.getTranslationX() - shiftX);
                                    view.setTranslationY(view.getTranslationY() - shiftY);
                                }
                                translateView(view, translationDeltaX, translationDeltaY);
                                // The new scale is clamped between minScale and maxScale. Example:
                                // 8 * 1.5 = 12 is stored as 10.
                                float scale = Math.max(ScaleRotateTouchListener.this.minScale, Math.min(ScaleRotateTouchListener.this.maxScale, view.getScaleX() * sfx));
                                view.setScaleX(scale);
                                view.setScaleY(scale);
                                // Wraps the summed angle back into range. Example: 170 + 20 = 190
                                // becomes -170.
                                float rot = view.getRotation() + rotation;
                                if (rot > 180.0f) {
                                    rot -= 360.0f;
                                } else if (rot < -180.0f) {
                                    rot += 360.0f;
                                }
                                view.setRotation(rot);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            transformDetector.reset();
                            break;
                        // A new pointer during an active gesture restarts tracking.
                        // firstIdMostRecent decides which earlier pointer stays first, and the new
                        // pointer becomes second. If that first pointer is gone or equals the
                        // second, it is replaced through findNewActiveIndex.
                        case MotionEvent.ACTION_POINTER_DOWN: {
                            int previousPointerId1 = transformDetector.firstPointerId;
                            int previousPointerId2 = transformDetector.secondPointerId;
                            transformDetector.reset();
                            // MotionEvent.obtain copies the event, because the framework reuses
                            // the event object after dispatch.
                            transformDetector.previousEvent = MotionEvent.obtain(event);
                            transformDetector.firstPointerId = transformDetector.firstIdMostRecent ? previousPointerId1 : previousPointerId2;
                            transformDetector.secondPointerId = event.getPointerId(event.getActionIndex());
                            transformDetector.firstIdMostRecent = false;
                            if (event.findPointerIndex(transformDetector.firstPointerId) < 0 || transformDetector.firstPointerId == transformDetector.secondPointerId) {
                                transformDetector.firstPointerId = event.getPointerId(MultiTouchDetector.findNewActiveIndex(transformDetector.secondPointerId, -1, event));
                            }
                            transformDetector.updateState(event);
                            ((GestureState) transformDetector.listener).updateFrom(transformDetector);
                            transformDetector.inProgress = true;
                            break;
                        }
                        // Lifting a pointer when at most two are down ends the gesture. With more
                        // pointers, a lifted tracked pointer is replaced when another is
                        // available. Lifting an untracked pointer leaves the gesture running with
                        // refreshed state.
                        case MotionEvent.ACTION_POINTER_UP: {
                            boolean endsGesture;
                            int pointerCount = event.getPointerCount();
                            int actionIndex = event.getActionIndex();
                            int actionPointerId = event.getPointerId(actionIndex);
                            if (pointerCount <= 2) {
                                endsGesture = true;
                            } else {
                                int newIndex;
                                if (actionPointerId != transformDetector.firstPointerId) {
                                    if (actionPointerId == transformDetector.secondPointerId) {
                                        newIndex = MultiTouchDetector.findNewActiveIndex(transformDetector.firstPointerId, actionIndex, event);
                                        if (newIndex >= 0) {
                                            transformDetector.secondPointerId = event.getPointerId(newIndex);
                                            transformDetector.firstIdMostRecent = false;
                                            transformDetector.previousEvent = MotionEvent.obtain(event);
                                            transformDetector.updateState(event);
                                            ((GestureState) transformDetector.listener).updateFrom(transformDetector);
                                            transformDetector.inProgress = true;
                                        }
                                        endsGesture = newIndex < 0;
                                    } else {
                                        endsGesture = false;
                                    }
                                    transformDetector.previousEvent.recycle();
                                    transformDetector.previousEvent = MotionEvent.obtain(event);
                                    transformDetector.updateState(event);
                                } else {
                                    newIndex = MultiTouchDetector.findNewActiveIndex(transformDetector.secondPointerId, actionIndex, event);
                                    if (newIndex >= 0) {
                                        transformDetector.firstPointerId = event.getPointerId(newIndex);
                                        transformDetector.firstIdMostRecent = true;
                                        transformDetector.previousEvent = MotionEvent.obtain(event);
                                        transformDetector.updateState(event);
                                        ((GestureState) transformDetector.listener).updateFrom(transformDetector);
                                        transformDetector.inProgress = true;
                                        transformDetector.previousEvent.recycle();
                                        transformDetector.previousEvent = MotionEvent.obtain(event);
                                        transformDetector.updateState(event);
                                    }
                                    transformDetector.previousEvent.recycle();
                                    transformDetector.previousEvent = MotionEvent.obtain(event);
                                    transformDetector.updateState(event);
                                    endsGesture = newIndex < 0;
                                }
                            }
                            // The remaining pointer's position becomes the focus, the detector is
                            // reset, and that pointer becomes first. This lets a later second
                            // touch start a new two-pointer gesture from it.
                            if (endsGesture) {
                                transformDetector.updateState(event);
                                int remainingPointerId = transformDetector.firstPointerId;
                                if (actionPointerId == remainingPointerId) {
                                    remainingPointerId = transformDetector.secondPointerId;
                                }
                                int pointerIndex = event.findPointerIndex(remainingPointerId);
                                transformDetector.focusX = event.getX(pointerIndex);
                                transformDetector.focusY = event.getY(pointerIndex);
                                transformDetector.reset();
                                transformDetector.firstPointerId = remainingPointerId;
                                transformDetector.firstIdMostRecent = true;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } else if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        transformDetector.reset();
                    } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                        // The earlier copied event is recycled before it is replaced, returning it
                        // to the MotionEvent pool.
                        if (transformDetector.previousEvent != null) {
                            transformDetector.previousEvent.recycle();
                        }
                        transformDetector.previousEvent = MotionEvent.obtain(event);
                        int actionIndex = event.getActionIndex();
                        int firstIndex = event.findPointerIndex(transformDetector.firstPointerId);
                        int secondId = transformDetector.secondPointerId = event.getPointerId(actionIndex);
                        if (firstIndex < 0 || firstIndex == actionIndex) {
                            transformDetector.firstPointerId = event.getPointerId(MultiTouchDetector.findNewActiveIndex(secondId, -1, event));
                        }
                        transformDetector.firstIdMostRecent = false;
                        transformDetector.updateState(event);
                        ((GestureState) transformDetector.listener).updateFrom(transformDetector);
                        transformDetector.inProgress = true;
                    }
                } else {
                    // On the first touch only the pointer id is recorded; no transform starts
                    // until a second pointer arrives.
                    transformDetector.firstPointerId = event.getPointerId(0);
                    transformDetector.firstIdMostRecent = true;
                }
            }

            // Every touch on the photo deselects the text stickers and the sticker view before the
            // drag is applied.
            clearTextFocus();
            stickerView.clearSelection();
            if (translateEnabled) {
                final int rawAction = event.getAction();
                // The masked action is the low byte of getAction(), so this AND equals the masked
                // action. For example, 0x106 & 6 = 6, which is ACTION_POINTER_UP.
                switch (rawAction & event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                        activePointerId = event.getPointerId(0);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        activePointerId = -1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final int pointerIndex = event.findPointerIndex(activePointerId);
                        // findPointerIndex gives -1 when the tracked pointer is not in this event,
                        // and the move is then ignored.
                        if (pointerIndex != -1) {
                            float x = event.getX(pointerIndex);
                            float y = event.getY(pointerIndex);
                            /* apply translation only when not in active zoom or rotate operation*/
                            if (!transformDetector.inProgress) {
                                final float dx = x - lastTouchX;
                                final float dy = y - lastTouchY;
                                translateView(view, dx, dy);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        activePointerId = -1;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // The pointer index is decoded from the raw action bits, giving the same
                        // value as getActionIndex().
                        final int pointerIndex1 = (rawAction & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        final int pointerId = event.getPointerId(pointerIndex1);
                        if (pointerId != activePointerId)
                            break;
                        // When the tracked pointer lifts, dragging continues with the other of the
                        // first two pointers. lastTouch is rebased to that pointer so the view
                        // does not jump.
                        final int newPointerIndex = pointerIndex1 == 0 ? 1 : 0;
                        lastTouchX = event.getX(newPointerIndex);
                        lastTouchY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                        break;
                }
            }
            return true;
        }

        /**
         * Snapshot of the detector's focus and span vector as of the last updateFrom call. onTouch
         * uses it as the reference for translation deltas and for the rotation angle of later
         * moves.
         */
        public final class GestureState extends MultiTouchDetector.TransformListener {
            public float focusX;
            public float focusY;
            /**
             * Holds the span vector, not a focus point. The rotation step normalises it in place.
             */
            public final Vector2 lastFocus = new Vector2();

            public final void updateFrom(MultiTouchDetector transformDetector) {
                this.focusX = transformDetector.focusX;
                this.focusY = transformDetector.focusY;
                this.lastFocus.set(transformDetector.spanVector);
            }
        }
    }

    /**
     * A text box with close, rotate, resize, outline and edit controls, built from the text_art
     * layout. As an inner class it keeps a reference to the activity. The activity decides its
     * size, position, text and id after construction.
     */
    public final class TextStickerView extends RelativeLayout {
        public final ResizeTextView textView;
        public final Button closeButton, rotateButton, zoomButton, outlineButton, editButton;
        public final float baseScale = 1.0f;
        public final TextStickerView self;
        public final EditPhotoActivity activity;
        /**
         * textColor starts as black, but the 104 branch immediately sets white through
         * setColorText.
         */
        public int fontStylePosition,lastX,lastY,textColor = Color.BLACK,startHeight,startWidth;
        public float downX,downY;
        public Boolean languageBool;
        public float rotationAngle;
        public final Context context;
        public RelativeLayout rotateLayout;
        public int offsetXText,offsetYText;
        
        @SuppressLint("ClickableViewAccessibility")
        public TextStickerView(Context context) {
            super(context);
            this.context = context;
            this.self = this;
            this.activity = EditPhotoActivity.this;
            this.offsetXText = 0;
            this.offsetYText = 0;
            this.lastX = 0;
            this.lastY = 0;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.text_art, this, true);
            // These 320x160 params are replaced by the caller in the 104 branch, which sizes
            // stickers by screen width.
            setLayoutParams(new RelativeLayout.LayoutParams(320, 160));
            this.textView = findViewById(R.id.textviewart);
            textView.setText("Double Tap To Enter Text");
            textView.setTextColor(textColor);
            textView.setGravity(Gravity.CENTER);
            textView.setEnableSizeCache(true);
            textView.setTextSize(900);
            this.closeButton = findViewById(R.id.close);
            this.rotateButton = findViewById(R.id.rotate);
            this.zoomButton = findViewById(R.id.zoom);
            this.outlineButton = findViewById(R.id.outring);
            this.editButton = findViewById(R.id.edit_text);

            textView.setOnEditorActionListener(new EditorActionListener());
            // Dragging is handled on the inner text view, while the resize and rotate handles get
            // their own listeners.
            textView.setOnTouchListener(new DragTouchListener(this));
            zoomButton.setOnTouchListener(new TextStickerResizeTouchListener(this));
            rotateButton.setOnTouchListener(new TextStickerRotateTouchListener(this));
            this.closeButton.setOnClickListener(new IndexedActionListener(2,this));
            editButton.setOnClickListener(new ActivityClickListener(this,1));
            
        }

        public Boolean getLanguage_bool() {
            return this.languageBool;
        }

        public void setLanguage_bool(Boolean language_bool) {
            this.languageBool = language_bool;
        }

        public int getfontstyleposition() {
            return this.fontStylePosition;
        }

        public void setfontstyleposition(int fontstyleposition) {
            this.fontStylePosition = fontstyleposition;
        }

        /**
         * Any colour change also clears stroke and outline through resetTextEffects before the
         * colour is applied.
         */
        public void setColorText(int color) {
            this.textColor = color;
            resetTextEffects();
            this.textView.setTextColor(this.textColor);
        }

        public void setstring(String txt) {
            this.textView.setText(txt);
        }

        public int getCurrentTextColor() {
            return this.textView.getCurrentTextColor();
        }

        /**
         * The number is stored as the tag of the inner text view, not of this layout.
         */
        public void setnum(int num) {
            this.textView.setTag(num);
        }

        public String getstring() {
            return this.textView.getText().toString();
        }

        /**
         * The close button becomes GONE while the other handles become INVISIBLE and keep their
         * layout space. The inner text also loses focusability, clickability, selection and its
         * cursor, so it cannot be edited until the controls are shown again.
         */
        public final void hideControls() {
            this.closeButton.setVisibility(GONE);
            this.rotateButton.setVisibility(INVISIBLE);
            this.zoomButton.setVisibility(INVISIBLE);
            this.outlineButton.setVisibility(INVISIBLE);
            this.editButton.setVisibility(INVISIBLE);
            this.textView.setFocusable(false);
            this.textView.setFocusableInTouchMode(false);
            this.textView.setClickable(false);
            this.textView.setSelected(false);
            this.textView.setCursorVisible(false);
        }

        /**
         * Sets stroke width, colour and alpha to 0, restores the base scale of 1 and installs a
         * new empty TextShadow outline. It then invalidates both views and asks the text view to
         * rebuild its effects.
         */
        public final void resetTextEffects() {
            this.textView.strokeWidth = 0;
            this.textView.strokeColor = 0;
            this.textView.strokeAlpha = 0;
            this.textView.effectScale = this.baseScale;
            this.textView.outline = new TextEffects.TextShadow();
            this.textView.invalidate();
            this.self.invalidate();
            this.textView.invalidate();
            this.textView.refreshEffects();
            invalidate();
        }

    }

}
