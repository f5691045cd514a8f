/*
 * Click handler for the two buttons of the native ad sheet; the action code chosen at construction
 * decides what a tap does.
 */
package app.font;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final int action;
    public final NativeAdDialogFragment owner;

    public CloseClickListener(NativeAdDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Code 0 closes the whole host activity, so the owner's activity field must be set
            // before the tap; any other code only dismisses the sheet.
            case 0:
                this.owner.activity.finish();
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}
