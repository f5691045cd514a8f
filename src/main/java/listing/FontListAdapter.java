/*
 * An ArrayAdapter whose rows use the layout given at construction. getView draws from the public
 * fonts list with the public inflater and context, which must be set before the list draws, while
 * the base class counts the items passed to the constructor.
 */
package listing;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvenix.android.font.pal.xyz.R;

import java.util.List;

/**
 * One row per font, its name shown in its own typeface.
 */
public class FontListAdapter extends ArrayAdapter {
    public Context context;
    public List fonts;
    public LayoutInflater inflater;
    private final int layout;

    public FontListAdapter(Context context, int layout, List items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(layout, parent, false);
        // The row comes from fonts but the count from the constructor's list, so both must hold
        // the same entries in the same order.
        FontEntry font = (FontEntry) fonts.get(position);
        TextView name = row.findViewById(R.id.fontName);
        name.setText(font.name);
        // The layout must contain a fontName TextView, and the typeface file is looked up under
        // fonts/ in assets.
        name.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font.ttf));
        return row;
    }
}
