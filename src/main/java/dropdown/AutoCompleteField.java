/*
 * An autocomplete text field that also owns a ListPopup. The adapter given to setAdapter is shared
 * by the built-in dropdown and the popup's list, and a tap in the popup list goes to a
 * ListItemClickListener in mode 4, which can call applySelection.
 */
package dropdown;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import app.ui.ListItemClickListener;
import popups.ListPopup;

/**
 * A text field whose suggestions show in its own popup list; a tap puts the suggestion in the field.
 */
public class AutoCompleteField extends AutoCompleteTextView {
    public final ListPopup listPopup;

    public AutoCompleteField(Context context) {
        super(context);
        listPopup = new ListPopup(context);
        listPopup.listView.setOnItemClickListener(new ListItemClickListener(this, 4));
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Both lists get the same adapter instance, so filtering it changes what both show.
        listPopup.listView.setAdapter(adapter);
    }

    /** Puts the item's text in the field without filtering again; null leaves the field as it is. */
    public static void applySelection(AutoCompleteField field, Object item) {
        if (item != null) {
            // The false argument stops setText from running the filter again and reopening the
            // dropdown.
            field.setText(field.convertSelectionToString(item), false);
        }
    }
}
