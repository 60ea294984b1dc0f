package com.bramerel.birthday;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does, from the manifest's MAIN/LAUNCHER activity, prints the controls
 * of its first screen and saves a picture of that screen in target/main-screen.png. Not part of the
 * test run; run it alone: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the activity the manifest marks MAIN/LAUNCHER; with none, this is null and the
        // next line throws.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // The intent handed to the activity names it explicitly.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // setup() runs the activity through resume and makes it visible, so the decor view has a
        // size for the bitmap.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Launcher activity: " + launcher.activityInfo.name);
        printControls(screen);

        // createBitmap throws if the laid-out width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; target must already exist, or the stream cannot be
        // opened.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Prints each shown control with its word: its own text, or that of the label laid over it. */
    private static void printControls(View view) {
        // A hidden view and everything below it are skipped.
        if (!view.isShown()) {
            return;
        }
        // Groups only recurse; only leaves are printed.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printControls(((ViewGroup) view).getChildAt(i));
            }
            return;
        }
        // Every leaf here was reached through its group, so the parent is never null.
        ViewGroup parent = (ViewGroup) view.getParent();
        View control = null;
        TextView label = view instanceof TextView ? (TextView) view : null;
        // One pass over the siblings, the view included: control ends as the last clickable one,
        // and label as the view if it is text, else the first TextView.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            control = sibling.isClickable() ? sibling : control;
            label = label == null && sibling instanceof TextView ? (TextView) sibling : label;
        }
        if (view.isClickable()) {
            System.out.println("Control: " + view.getClass().getSimpleName() + " \"" + (label == null ? "" : label.getText()) + "\"");
        } else if (label == view && control == null) {
            System.out.println("Text: \"" + label.getText() + "\"");
        }
    }
}
