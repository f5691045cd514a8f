/*
 * A click listener that dismisses the SettingsDialog it was built with, carrying a DialogAction
 * alongside it.
 */
package app.widget;

import android.view.View;

import app.action.DialogAction;

/**
 * The confirmation's OK: closes the dialog.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final SettingsDialog dialog;
    public final DialogAction action;

    public DialogActionListener(SettingsDialog dialog, DialogAction action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
