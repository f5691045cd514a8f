/*
 * Completion listener for a review request task; a failed task, or any mode other than 2, does
 * nothing.
 */
package playcore;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.lorvenix.android.font.pal.xyz.fontkeyboard.KeyboardActivityTwo;

/**
 * Mode 2: on a successful review request, launches the review flow and remembers that the user
 * was asked ("isRated" in the "MyPref" preferences).
 */
public final class ReviewTaskListener implements OnCompleteListener {
    public final int mode;
    public final ReviewManager manager;
    public final KeyboardActivityTwo activity;

    public ReviewTaskListener(int mode, ReviewManager manager, KeyboardActivityTwo activity) {
        this.mode = mode;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (mode == 2 && task.isSuccessful()) {
            // The task's result must be an Intent, such as the one
            // ReviewRequestRunnable.onServiceConnected sets; any other result type throws
            // ClassCastException at this cast.
            manager.launchReviewFlow(activity, (Intent) task.getResult());
            // The flag is written right after launching, whatever the user then does in the flow;
            // apply() saves it in the background.
            activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                    .edit().putBoolean("isRated", true).apply();
        }
    }
}
