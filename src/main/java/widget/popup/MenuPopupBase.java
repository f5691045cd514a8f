/*
 * A PopupWindow whose setters only store position settings in fields; show() alone applies them,
 * so they must be set before show() to take effect. The content is an empty FrameLayout that
 * callers or subclasses fill. setTouchListener installs its listener as the dismiss listener,
 * replacing any earlier one.
 */
package widget.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The popup shown by a MenuPopup: it drops down from its anchor, moved by the offsets when they
 * are enabled.
 */
public class MenuPopupBase extends PopupWindow {
    public Rect touchBounds;
    public PopupCallback callback;
    public PopupItemClickListener itemClickListener;
    public View anchorView;
    public int gravity;
    public boolean offsetEnabled;
    public int horizontalOffset;
    public int verticalOffset;

    public MenuPopupBase(Context context, int defStyleAttr, int defStyleRes) {
        super(context, null, defStyleAttr, defStyleRes);
        setContentView(new FrameLayout(context));
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }

    public void setTouchListener(PopupTouchListener listener) {
        setOnDismissListener(listener);
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setItemClickListener(PopupItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOffsetEnabled(boolean enabled) {
        this.offsetEnabled = enabled;
    }

    public void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    public void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
    }

    public void show() {
        // Offsets apply only when enabled: with offsetEnabled false and horizontalOffset 10, the
        // popup still drops at x offset 0. gravity aligns the popup against the anchor.
        showAsDropDown(anchorView, offsetEnabled ? horizontalOffset : 0, offsetEnabled ? verticalOffset : 0, gravity);
    }
}
