/*
 * A menu popup that sets only its anchor and its overlap; unlike CompactMenuPopup, it sets no
 * width and no callback.
 */
package widget.popup;

import android.content.Context;
import android.view.View;

/**
 * The popup for screens whose smaller side has room for it: it may overlap its anchor when
 * inverted.
 */
public class PopupPositioner extends MenuPopupBase {
    public PopupPositioner(Context context, View anchorView, int defStyleAttr, int defStyleRes, boolean inverted) {
        super(context, defStyleAttr, defStyleRes);
        setAnchorView(anchorView);
        setOverlapAnchor(inverted);
    }
}
