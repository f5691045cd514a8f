/*
 * A task failure listener tied to a KeyboardActivityTwo: in mode 0 it logs the exception under the
 * tag KeyboardActivityTwo, and any other mode ignores the failure.
 */
package ads;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.lorvenix.android.font.pal.xyz.fontkeyboard.KeyboardActivityTwo;

/**
 * Mode 0 logs why a task of the activity failed.
 */
public final class ActivityFailureListener implements OnFailureListener {
    public final KeyboardActivityTwo activity;
    public final int mode;

    public ActivityFailureListener(KeyboardActivityTwo activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onFailure(Exception e) {
        if (mode == 0) {
            // The throwable is passed as well, so its stack trace is logged even when its message
            // is null.
            Log.e("KeyboardActivityTwo", e.getMessage(), e);
        }
    }
}
