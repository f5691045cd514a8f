/*
 * A dialog button listener that cancels the dialog, so any cancel listener runs before it is
 * dismissed.
 */
package app.font;

import android.content.DialogInterface;

/**
 * Cancels the dialog whose button was tapped.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
