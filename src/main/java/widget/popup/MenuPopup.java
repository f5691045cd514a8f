/*
 * Anchored popup menu that builds its real popup lazily and keeps it. The shorter screen side
 * picks one of two kinds. The callback, touch listener, anchor, item listener, focus flag and
 * gravity are copied into the popup only when it is built, so later changes to these fields reach
 * it only after dismiss clears the cached popup.
 */
package widget.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorvenix.android.font.pal.xyz.R;

public class MenuPopup {
  /**
   * The touch listener is made once and handed to every popup this object builds.
   */
  public final PopupTouchListener touchListener = new PopupTouchListener(this);
  public final Context context;
  public final PopupCallback callback;
  public final int defStyleAttr;
  public final int defStyleRes;
  public final boolean inverted;
  public View anchorView;
  public MenuPopupBase popup;
  public PopupWindow.OnDismissListener dismissListener;
  public PopupItemClickListener itemClickListener;
  public boolean focusable;

  /**
   * The gravity is relative, so it follows layout direction: START resolves to RIGHT in
   * right-to-left layouts.
   */
  public int gravity = Gravity.START;

  public MenuPopup(int defStyleAttr, int defStyleRes, Context context, View anchorView,
            PopupCallback callback, boolean inverted) {
    this.context = context;
    this.callback = callback;
    this.anchorView = anchorView;
    this.inverted = inverted;
    this.defStyleAttr = defStyleAttr;
    this.defStyleRes = defStyleRes;
  }

  /**
   * The real screen size is used, which takes in areas such as system bars.
   */
  public final MenuPopupBase getPopup() {
    if (popup == null) {
      Context context = this.context;
      WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      Display display = windowManager.getDefaultDisplay();
      Point point = new Point();
      display.getRealSize(point);
      MenuPopupBase popup;
      int maxSize = Math.min(point.x, point.y);
      // The smaller screen side decides between the positioned and the compact popup
      if (maxSize >= context.getResources().getDimensionPixelSize(R.dimen.x_article_item_touch_size)) {
        popup = new PopupPositioner(context, this.anchorView, defStyleAttr, defStyleRes,
                                    inverted);
      } else {
        popup = new CompactMenuPopup(defStyleAttr, defStyleRes,
                                     context, this.anchorView, this.callback, inverted);
      }
      popup.setCallback(this.callback);
      popup.setTouchListener(touchListener);
      popup.setAnchorView(this.anchorView);
      popup.setItemClickListener(itemClickListener);
      popup.setFocusable(focusable);
      popup.setGravity(gravity);
      this.popup = popup;
    }
    return this.popup;
  }

  /**
   * Reports false while no popup has been built or after dismiss.
   */
  public final boolean isShowing() {
    return this.popup != null && this.popup.isShowing();
  }

  /**
   * Dropping the reference makes the next getPopup or showAt build a fresh popup. The listener, if
   * set, is told each time.
   */
  public void dismiss() {
    this.popup = null;
    if (dismissListener != null) {
      dismissListener.onDismiss();
    }
  }

  public final void showAt(int x, int y, boolean margin, boolean offset) {
    MenuPopupBase popup = getPopup();
    popup.setOffsetEnabled(offset);
    // Offsets and touch bounds are set only when margin is true; otherwise the popup shows with
    // the offsets it already has.
    if (margin) {
      int absoluteGravity = Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection());
      // When the gravity resolves to the right, x is moved left by the anchor width. With an
      // anchor 200 wide, x = 500 becomes 300.
      if ((absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
        x -= anchorView.getWidth();
      }
      popup.setHorizontalOffset(x);
      popup.setVerticalOffset(y);
      // The touch area is a 48 dp square centred on the point. At density 2.0, halfTouch = 48, so
      // x = 100 and y = 200 give the rect (52, 152, 148, 248).
      int halfTouch = (int) (48 * context.getResources().getDisplayMetrics().density / 2);
      popup.touchBounds = new Rect(
        x - halfTouch, y - halfTouch, x + halfTouch, y + halfTouch);
    }
    popup.show();
  }
}
