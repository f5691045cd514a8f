/*
 * Forwards the window's dismiss event to its owning MenuPopup's dismiss(), so the owner reacts
 * however the window was closed.
 */
package widget.popup;

import android.widget.PopupWindow;

/**
 * The popup's dismiss listener: a popup closed by a touch outside or by back is dropped by its
 * MenuPopup.
 */
public final class PopupTouchListener implements PopupWindow.OnDismissListener {
    public final MenuPopup owner;

    public PopupTouchListener(MenuPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.dismiss();
    }
}
