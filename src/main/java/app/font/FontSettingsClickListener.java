/*
 * Click handler for the views of the font size screen; the action code set at construction picks
 * the behavior. Codes 0, 5 and the default open the keyboard screen, and codes 1 and 3 open the
 * font list. Code 2 marks the tapped style view as selected. Code 4 writes the seek bar value to
 * the system font scale, asking for write settings access first when the platform requires it.
 */
package app.font;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvenix.android.font.pal.xyz.FontListActivity;
import com.lorvenix.android.font.pal.xyz.R;
import com.lorvenix.android.font.pal.xyz.fontkeyboard.KeyboardActivityTwo;

import base.AlertDialogParams;
import dialog.AlertDialogBuilder;
import app.widget.FontTextView;

import java.util.Iterator;

public final class FontSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final FontSizeFragment fragment;

    public FontSettingsClickListener(FontSizeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Fragment fragment = this.fragment;
                fragment.startActivity(new Intent(fragment.getActivity(), KeyboardActivityTwo.class));
                return;
            case 1:
                Fragment fragment2 = this.fragment;
                fragment2.startActivity(new Intent(fragment2.getActivity(), FontListActivity.class));
                return;
            case 2:
                // Code 2 must be set only on FontTextView views, or this cast throws
                // ClassCastException.
                this.fragment.selectedItem = (FontTextView) view;
                this.fragment.selectedItem.setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBackground));
                this.fragment.selectedItem.getUnicodeId();
                this.fragment.selectedItem.setUnicodeEnabled(true);
                this.fragment.selectedItem.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorSecondary));
                this.fragment.previewInput.setVisibility(View.VISIBLE);
                // All other style views go back to the unselected colors and have unicode turned
                // off, so only one stays highlighted. Views are matched by id, so two views that
                // share an id would both stay highlighted.
                Iterator<FontTextView> iteratorTextViews = this.fragment.styleViews.iterator();
                while (iteratorTextViews.hasNext()) {
                    FontTextView fontTextView = iteratorTextViews.next();
                    if (fontTextView.getId() != this.fragment.selectedItem.getId()) {
                        fontTextView.setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBackgroundDark));
                        fontTextView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBackground));
                        fontTextView.setUnicodeEnabled(false);
                    }
                }
                return;
            case 3:
                Fragment fragment3 = this.fragment;
                fragment3.startActivity(new Intent(fragment3.getActivity(), FontListActivity.class));
                return;
            case 4:
                // The seek bar counts in hundredths: progress 130 gives a scale of 1.3F.
                this.fragment.fontScale = this.fragment.fontSeekBar.getProgress() / 100.0F;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From Android 6.0, writing system settings needs the user's grant. Without
                    // it, a dialog offers to open the grant screen, and nothing is written on this
                    // tap.
                    if (!Settings.System.canWrite(this.fragment.getActivity())) {
                        FragmentActivity activity = this.fragment.getActivity();
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                        AlertDialogParams params = builder.params;
                        params.title = params.context.getText(R.string.grantAccess);
                        params.message = params.context.getText(R.string.write_settings_message);
                        WriteSettingsPermissionListener positiveClick = new WriteSettingsPermissionListener(this);
                        params.positiveText = params.context.getText(R.string.allow);
                        params.positiveListener = positiveClick;
                        CancelClickListener cancelClick = new CancelClickListener();
                        params.negativeText = params.context.getText(R.string.cancel);
                        params.negativeListener = cancelClick;
                        params.dismissListener = new NoOpDismissListener();
                        builder.create().show();
                        return;
                    } else {
                        try {
                            Settings.System.getFloat(this.fragment.getActivity().getContentResolver(), "font_scale", 1.0F);
                            // The right listener is posted only after the write succeeds. On an
                            // exception the trace is printed and nothing is posted.
                            Settings.System.putFloat(this.fragment.getActivity().getContentResolver(), "font_scale", this.fragment.fontScale);
                            this.fragment.handler.post(this.fragment.rightListener);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                } else {
                    try {
                        // Before Android 6.0 the value is written without the check.
                        Settings.System.putFloat(this.fragment.getActivity().getContentResolver(), "font_scale", this.fragment.fontScale);
                        this.fragment.handler.post(this.fragment.rightListener);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
            case 5:
                Fragment fragment4 = this.fragment;
                fragment4.startActivity(new Intent(fragment4.getActivity(), KeyboardActivityTwo.class));
                return;
            default:
                Fragment fragment5 = this.fragment;
                fragment5.startActivity(new Intent(fragment5.getActivity(), KeyboardActivityTwo.class));
                return;
        }
    }
}
