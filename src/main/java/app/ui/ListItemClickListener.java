/*
 * Handles item taps for several lists and popups, choosing the action by mode and casting the
 * target to the type that mode expects. A tap on the font list opens a preview screen for that
 * font. A tap on an app list opens the app's store link through a VIEW intent. A tap in a spinner
 * or auto-complete popup commits the selection, passes it to the view's own click listener and
 * closes the popup. If the target's type does not match the mode, the cast throws
 * ClassCastException on the first tap.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.lorvenix.android.font.pal.xyz.FontListActivity;
import com.lorvenix.android.font.pal.xyz.MainActivity;
import com.lorvenix.android.font.pal.xyz.PreviewActivity;
import com.lorvenix.android.font.pal.xyz.fragments.OtherAppsFragment;

import dropdown.AutoCompleteField;

import listing.AppEntry;
import listing.FontEntry;

import popups.ListPopup;
import popups.SpinnerPopup;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    // Selects which kind of list this listener serves and how target is interpreted
    public final int mode;
    /**
     * The target is a LoadingTask for mode 0, an OtherAppsLoadTask for modes 1 and 2, a
     * SpinnerPopup for mode 3, and an AutoCompleteField for any other mode.
     */
    public final Object target;

    public ListItemClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (mode) {
            case 0: {
                LoadingTask task = (LoadingTask) target;
                // The tap position indexes straight into the activity's fonts list, which is the
                // same list LoadingTask gives the adapter, so positions stay aligned.
                FontEntry font = (FontEntry) ((FontListActivity) task.owner).fonts.get(position);
                FontListActivity activity = (FontListActivity) task.owner;
                Intent intent = new Intent(activity, PreviewActivity.class);
                intent.putExtra("fontName", font.name);
                intent.putExtra("ttf", font.ttf);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                OtherAppsLoadTask task = (OtherAppsLoadTask) target;
                // Mode 1 reads the entry from the main activity's holder and mode 2 reads it from
                // the fragment's holder. OtherAppsLoadTask fills both with AppEntry items.
                Uri uri = Uri.parse(((AppEntry) ((MainActivity) task.owner).appHolder.items.get(position)).playUrl);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                ((MainActivity) task.owner).startActivity(intent);
                return;
            }
            case 2: {
                OtherAppsLoadTask task = (OtherAppsLoadTask) target;
                Uri uri = Uri.parse(((AppEntry) ((OtherAppsFragment) task.owner).adapter.items.get(position)).playUrl);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                ((OtherAppsFragment) task.owner).startActivity(intent);
                return;
            }
            case 3: {
                SpinnerPopup popup = (SpinnerPopup) target;
                popup.spinner.setSelection(position);
                // The spinner's own click is only performed when it has a listener, and the item
                // id comes from the popup's adapter for the same position.
                if (popup.spinner.getOnItemClickListener() != null) {
                    popup.spinner.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                return;
            }
            default: {
                AutoCompleteField popup = (AutoCompleteField) target;
                Object selected = null;
                // A negative position means the tap carried no concrete item.
                if (position < 0) {
                    // No concrete position: fall back to the popup's current selection
                    ListPopup current = popup.listPopup;
                    if (current.window.isShowing()) {
                        selected = current.listView.getSelectedItem();
                    }
                } else {
                    selected = popup.getAdapter().getItem(position);
                }
                // The chosen item is applied to the field before the field's own listener runs.
                AutoCompleteField.applySelection(popup, selected);
                AdapterView.OnItemClickListener listener = popup.getOnItemClickListener();
                ListPopup inner = popup.listPopup;
                if (listener != null) {
                    // If the tap carries no view or no position, the values passed on come from
                    // the popup list's current selection. If the popup is hidden, they become
                    // null, -1 and Long.MIN_VALUE instead.
                    if (view == null || position < 0) {
                        view = inner.window.isShowing() ? inner.listView.getSelectedView() : null;
                        position = inner.window.isShowing() ? inner.listView.getSelectedItemPosition() : -1;
                        id = inner.window.isShowing() ? inner.listView.getSelectedItemId() : Long.MIN_VALUE;
                    }
                    listener.onItemClick(inner.listView, view, position, id);
                }
                // The popup is closed whether or not a listener was set.
                inner.dismiss();
                return;
            }
        }
    }
}
