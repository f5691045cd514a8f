/*
 * A static helper, not instantiable, that sets the soft-input mode of an activity's window.
 */
package app.setup;

import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Prepares the host window for a screen with a text field.
 */
public final class ActivitySetup {
    /**
     * Private, so the class is used only through its static method.
     */
    private ActivitySetup() {
    }

    /** The soft keyboard stays hidden until the user taps a text field. */
    public static void prepare(FragmentActivity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
