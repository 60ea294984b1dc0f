/*
 * A Runnable that copies the user image's current X and Y positions into the activity's offsetX
 * and offsetY when it runs.
 */
package app.listeners;

import com.bramerel.birthday.EditPhotoActivity;

public final class DelayedStartTask implements Runnable {
    public final EditPhotoActivity activity;

    public DelayedStartTask(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.offsetX = activity.userImage.getX();
        activity.offsetY = activity.userImage.getY();
    }
}
