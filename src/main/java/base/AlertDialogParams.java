/*
 * A mutable set of alert settings: only the context is fixed at construction, and every other
 * field starts null and is passed to the builder as it stands.
 */
package base;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What an alert shows, filled in by the caller before AlertDialogBuilder.create().
 */
public class AlertDialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnDismissListener dismissListener;

    public AlertDialogParams(Context context) {
        this.context = context;
    }
}
