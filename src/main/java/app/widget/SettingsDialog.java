/*
 * A dialog whose content view is supplied after construction; dialogView must be set before the
 * dialog is first shown, because onCreate hands it to setContentView at that point.
 */
package app.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A dialog that shows dialogView, set by its caller, as its content.
 */
public class SettingsDialog extends Dialog {
    public FragmentActivity activity;
    public View dialogView;
    public View positiveButton;

    public SettingsDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(dialogView);
    }
}
