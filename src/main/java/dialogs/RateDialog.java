/*
 * A dialog with a caller-supplied content view; onCreate runs when the dialog is first shown, so
 * dialogView must be set by then, and changing it later does not alter a dialog already created.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * The rate prompt: shows dialogView, set by its caller, as its content.
 */
public class RateDialog extends Dialog {
    public Context context;
    public View dialogView;

    public RateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(dialogView);
    }
}
