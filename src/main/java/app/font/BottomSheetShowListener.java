/*
 * Sets up a bottom sheet dialog once it appears, so it opens fully expanded with a rounded top
 * background. It must be registered on a dialog that has its sheet content in place, or the lookup
 * of the sheet container returns null.
 */
package app.font;

import android.content.DialogInterface;
import android.view.View;

import com.lorvenix.android.font.pal.xyz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View view = this.dialog.findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(R.drawable.popup_menu_top_round);
        // Skipping the collapsed state means the sheet never rests at peek height; a drag down
        // hides it instead.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
