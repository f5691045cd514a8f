/*
 * Fills the list created by ListPopup with the given adapter and routes item taps to a
 * ListItemClickListener of mode 3 that holds this popup.
 */
package popups;

import android.widget.ListAdapter;
import android.widget.Spinner;

import app.ui.ListItemClickListener;

/**
 * A spinner's choices in a popup list; a tap selects that choice in the spinner.
 */
public class SpinnerPopup extends ListPopup {
    public final Spinner spinner;
    public final ListAdapter adapter;

    public SpinnerPopup(Spinner spinner, ListAdapter adapter) {
        super(spinner.getContext());
        this.spinner = spinner;
        this.adapter = adapter;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this, 3));
    }
}
