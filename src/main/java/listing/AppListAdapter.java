/*
 * An adapter over an ItemHolder's list that shows each AppEntry's name. Count and items come
 * straight from the holder's list, so changes to that list appear after notifyDataSetChanged.
 */
package listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvenix.android.font.pal.xyz.R;

import holder.ItemHolder;

/**
 * The catalogue's apps by name: mode 0 as list rows, mode 1 as grid cells.
 */
public class AppListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ItemHolder holder;
    private final int mode;

    public AppListAdapter(Context context, ItemHolder holder, int mode) {
        this.inflater = LayoutInflater.from(context);
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return holder.items.size();
    }

    @Override
    public Object getItem(int position) {
        return holder.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, which works because one adapter uses a single
        // layout; both layouts must contain a TextView with id text1.
        View view = convertView != null ? convertView
                : inflater.inflate(mode == 0 ? android.R.layout.simple_list_item_1 : R.layout.app_grid_cell, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(((AppEntry) getItem(position)).name);
        return view;
    }
}
