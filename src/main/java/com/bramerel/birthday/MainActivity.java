/*
 * Main screen that wires four buttons to click listeners. openImageSource requests permissions.
 * Once all are granted, it creates the birthday and temp folders under the public Downloads
 * directory and then launches the gallery, the camera or the album. onActivityResult turns a
 * result into a file path and opens EditPhotoActivity with it under the imgpath extra. For the
 * gallery the path comes from the media store, and for the camera it is the thumbnail written into
 * the temp folder. The static folder fields are read elsewhere, such as by MyAlbumActivity for
 * birthdayDir.
 */
package com.bramerel.birthday;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.listeners.AppSettingsDialogListener;
import app.listeners.CameraClickListener;
import app.listeners.CancelDialogListener;
import app.listeners.ExitAppDialogListener;
import app.listeners.MainDismissDialogListener;
import listeners.MenuClickListener;
import app.listeners.PermissionErrorListener;

import clickactions.GalleryClickListener;
import viewactions.CreateClickListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Set only after all permissions are granted in openImageSource and null until then. The
     * camera branch of onActivityResult writes its image into it.
     */
    public static File tempDir;
    /**
     * Also set in openImageSource, and read by MyAlbumActivity to list saved images.
     */
    public static File birthdayDir;

    public ImageView menuButton;
    public ImageView cameraButton;
    public ImageView createButton;
    public ImageView galleryButton;

    /**
     * Asks for the storage and camera permissions for the current API level, then opens the
     * gallery, the camera or the album according to source, compared case-insensitively.
     */
    public final void openImageSource(String source) {
        // On API 33 and above only media-image read and camera are requested. Below that, the
        // older write and read storage permissions take the place of media-image read.
        Dexter.withContext(this)
                .withPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Goes straight on to the system prompt without showing any rationale.
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        Intent intent;
                        int requestCode;
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            MainActivity mainActivity = MainActivity.this;
                            // mkdirs also creates missing parent folders. The temp folder below
                            // uses mkdir, which creates only the last level.
                            MainActivity.birthdayDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "birthday");
                            if (!MainActivity.birthdayDir.exists()) {
                                MainActivity.birthdayDir.mkdirs();
                            }
                            MainActivity.tempDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "temp");
                            if (!MainActivity.tempDir.exists()) {
                                MainActivity.tempDir.mkdir();
                            }
                            // Gallery and camera results come back to onActivityResult under
                            // request codes 100 and 200. file opens the album with no result
                            // expected, and any other value does nothing.
                            if (source.equalsIgnoreCase("gallery")) {
                                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                                requestCode = 100;
                                mainActivity.startActivityForResult(intent, requestCode);
                            } else if (source.equalsIgnoreCase("camera")) {
                                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                requestCode = 200;
                                mainActivity.startActivityForResult(intent, requestCode);
                            } else {
                                if (source.equalsIgnoreCase("file")) {
                                    mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), MyAlbumActivity.class));
                                }
                            }
                        }
                        // Checked separately from the grant branch. A permanent denial shows a
                        // dialog leading to app settings, while an ordinary denial shows nothing.
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setTitle("Need Permissions");
                            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                            builder.setPositiveButton("GOTO SETTINGS", new AppSettingsDialogListener(MainActivity.this));
                            builder.setNegativeButton("Cancel", new CancelDialogListener());
                            builder.show();
                        }

                    }
                }).
                withErrorListener(new PermissionErrorListener(this))
                .onSameThread()
                .check();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String path;
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and captures end here with no message.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                Uri data = intent.getData();
                try (Cursor cursor = getApplicationContext().getContentResolver().query(data, null, null, null, null)) {
                    if (cursor == null) {
                        // When the query returns no cursor, the URI's own path is used instead.
                        path = data.getPath();
                    } else {
                        cursor.moveToFirst();
                        // getColumnIndexOrThrow throws when there is no _data column, and
                        // getString fails on an empty cursor. Either case leads to the retry
                        // below.
                        path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                } catch (Exception e) {
                    // The retry asks for the _data column alone. If it fails too, a toast is shown
                    // and no editor opens.
                    try (Cursor cursor = getApplicationContext().getContentResolver().query(data, new String[]{"_data"}, null, null, null)) {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        cursor.moveToFirst();
                        path = cursor.getString(columnIndex);
                    } catch (Exception e2) {
                        Toast.makeText(getApplicationContext(), "Load Image failed. Try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Intent editIntent = new Intent(this, EditPhotoActivity.class);
                editIntent.putExtra("imgpath", path);
                startActivity(editIntent);
            } else if (requestCode == 200) {
                try {
                    // With no output URI given, the camera returns only a small bitmap in the data
                    // extra, which is saved here at full JPEG quality.
                    Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                    // Each capture overwrites the same image.jpg in the temp folder.
                    File file = new File(tempDir, "image.jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    Intent editIntent = new Intent(this, EditPhotoActivity.class);
                    editIntent.putExtra("imgpath", file.getAbsolutePath());
                    startActivity(editIntent);
                } catch (Exception e) {
                    // Any failure, such as a missing extra or an unwritable file, shows the same
                    // toast as the gallery path.
                    Toast.makeText(getApplicationContext(), "Load Image failed. Try again", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never leaves directly. It asks for confirmation, and the Yes listener is handed
        // this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Are You Sure Want to Exit?");
        builder.setIcon(R.drawable.icon);
        builder.setPositiveButton("Yes", new ExitAppDialogListener(this));
        builder.setNegativeButton("No", new MainDismissDialogListener());
        builder.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.galleryButton = findViewById(R.id.btn_gallery);
        this.cameraButton = findViewById(R.id.btn_camera);
        this.createButton = findViewById(R.id.btn_create);
        this.menuButton = findViewById(R.id.menu_option);
        this.menuButton.setOnClickListener(new MenuClickListener(this, 0));
        this.galleryButton.setOnClickListener(new GalleryClickListener(3, this));
        this.cameraButton.setOnClickListener(new CameraClickListener(this));
        this.createButton.setOnClickListener(new CreateClickListener(2, this));
    }

}
