/*
 * A click listener bound to a KeyboardActivityTwo that, chosen by mode, either opens the system
 * input-method settings screen or asks the InputMethodManager to show the keyboard picker.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorvenix.android.font.pal.xyz.fontkeyboard.KeyboardActivityTwo;

/**
 * Mode 0 opens the system's input-method settings; modes 1 and 2 show the input-method picker.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final KeyboardActivityTwo activity;
    public final int mode;

    public ActivityClickListener(KeyboardActivityTwo activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        } else {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
        }
    }
}
