/*
 * Creates the ListView first so that the PopupWindow can take it as its content; subclasses reach
 * both through the public final fields.
 */
package popups;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A popup window holding a list.
 */
public class ListPopup {
    public final PopupWindow window;
    public final ListView listView;

    public ListPopup(Context context) {
        listView = new ListView(context);
        // Passing focusable true lets the popup take focus, so back and outside touches dismiss
        // it.
        window = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void dismiss() {
        window.dismiss();
    }
}
