/*
 * Pairs a params object created on the given activity with create(), which copies every params
 * field into an AlertDialog.Builder and returns the built dialog without showing it.
 */
package dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import base.AlertDialogParams;

/**
 * Builds an alert from the params that its caller fills in.
 */
public class AlertDialogBuilder {
    public final AlertDialogParams params;

    public AlertDialogBuilder(FragmentActivity activity) {
        this.params = new AlertDialogParams(activity);
    }

    /**
     * Fields are read at call time, so each call builds a new dialog, and edits to params after a
     * call do not reach a dialog already built.
     */
    public AlertDialog create() {
        return new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .setOnDismissListener(params.dismissListener)
                .create();
    }
}
