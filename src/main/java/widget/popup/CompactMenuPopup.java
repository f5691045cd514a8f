/*
 * A full-width menu popup: besides the anchor, it stores the callback and sets anchor overlap from
 * inverted.
 */
package widget.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The popup for small screens: it takes the whole width.
 */
public class CompactMenuPopup extends MenuPopupBase {
    /**
     * The argument order differs from PopupPositioner's: here the style attributes come before the
     * context.
     */
    public CompactMenuPopup(int defStyleAttr, int defStyleRes, Context context, View anchorView,
                            PopupCallback callback, boolean inverted) {
        super(context, defStyleAttr, defStyleRes);
        setAnchorView(anchorView);
        setCallback(callback);
        setOverlapAnchor(inverted);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
