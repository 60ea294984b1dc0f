package com.bramerel.birthday;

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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.nj1;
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

    public static File tempDir;
    public static File birthdayDir;

    public ImageView menuButton;
    public ImageView cameraButton;
    public ImageView createButton;
    public ImageView galleryButton;

    /**
     * Asks for the storage and camera permissions for the current API level, then opens the
     * gallery, the camera or the album according to str, compared case-insensitively.
     */
    public final void openImageSource(String str) {
        // API 33 and later replaces the broad storage permissions with READ_MEDIA_IMAGES.
        Dexter.withContext(this)
                .withPermissions(Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"})
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // The request continues without showing any rationale to the user.
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        Intent intent;
                        int requestCode;
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            MainActivity mainActivity = MainActivity.this;
                            // Both folders are created before an image is picked, because the
                            // album and the camera result depend on these static fields and would
                            // fail while they are null.
                            MainActivity.birthdayDir = new File(nj1.d(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)), File.separator, "birthday"));
                            if (!MainActivity.birthdayDir.exists()) {
                                MainActivity.birthdayDir.mkdirs();
                            }
                            MainActivity.tempDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "temp");
                            if (!MainActivity.tempDir.exists()) {
                                // Unlike the album folder, mkdir creates only the last level,
                                // relying on Downloads already being present.
                                MainActivity.tempDir.mkdir();
                            }
                            String source = str;
                            if (source.equalsIgnoreCase("gallery")) {
                                intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                                requestCode = 100;
                                mainActivity.startActivityForResult(intent, requestCode);
                            } else if (source.equalsIgnoreCase("camera")) {
                                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                requestCode = 200;
                                mainActivity.startActivityForResult(intent, requestCode);
                            } else {
                                if (source.equalsIgnoreCase("file")) {
                                    mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), MyAlbumActivity.class));
                                }
                            }
                        }
                        // Checked apart from the grant branch, so the settings prompt shows even
                        // when some permissions were granted.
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
        String str;
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1) {
            if (requestCode == 100) {
                Uri data = intent.getData();
                // The path is read from the "_data" column; a null cursor falls back to the
                // URI path.
                try (Cursor query = getApplicationContext().getContentResolver().query(data, null, null, null, null)) {
                    if (query == null) {
                        str = data.getPath();
                    } else {
                        query.moveToFirst();
                        str = query.getString(query.getColumnIndexOrThrow("_data"));
                    }
                } catch (Exception e) {
                    try (Cursor query2 = getApplicationContext().getContentResolver().query(data, new String[]{"_data"}, null, null, null)) {
                        int columnIndexOrThrow = query2.getColumnIndexOrThrow("_data");
                        query2.moveToFirst();
                        String string = query2.getString(columnIndexOrThrow);
                        str = string;
                    } catch (Exception e2) {
                        Toast.makeText(getApplicationContext(), "Load Image failed. Try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Intent intent2 = new Intent(this, EditPhotoActivity.class);
                intent2.putExtra("imgpath", str);
                startActivity(intent2);
            } else if (requestCode == 200) {
                try {
                    // The camera returns only a small thumbnail in the "data" extra, stored in
                    // temp as image.jpg, replacing the previous one each time.
                    Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                    File file = new File(tempDir, "image.jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    Intent intent3 = new Intent(this, EditPhotoActivity.class);
                    intent3.putExtra("imgpath", file.getAbsolutePath());
                    startActivity(intent3);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Load Image failed. Try again", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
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
        this.galleryButton = (ImageView) findViewById(R.id.btn_gallery);
        this.cameraButton = (ImageView) findViewById(R.id.btn_camera);
        this.createButton = (ImageView) findViewById(R.id.btn_create);
        this.menuButton = (ImageView) findViewById(R.id.menu_option);
        TextView textView = (TextView) findViewById(R.id.txt_toolbar);
        this.menuButton.setOnClickListener(new MenuClickListener(this, 0));
        this.galleryButton.setOnClickListener(new GalleryClickListener(3, this));
        this.cameraButton.setOnClickListener(new CameraClickListener(this));
        this.createButton.setOnClickListener(new CreateClickListener(2, this));
    }

}
