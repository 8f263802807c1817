/*
 * ListView adapter that shows each FavoriteItem's title and subtitle in a
 * custom_listview_favorites row. It reuses a recycled row view when one is passed in and inflates
 * a new row otherwise.
 */
package apps.robot.black_speech_en;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class FavoritesAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FavoriteItem> items;

    public FavoritesAdapter(Context context, ArrayList<FavoriteItem> items) {
        // The caller's list is kept by reference, so later changes to it show once the list view
        // is told the data changed.
        if (items != null) {
            this.items = items;
        }
        this.context = context;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // Ids are just positions, so an item's id shifts when the list changes.
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (view == null) {
            view = inflater.inflate(R.layout.custom_listview_favorites, parent, false);
        }
        TextView titleView = (TextView) view.findViewById(R.id.item_headerText);
        TextView subtitleView = (TextView) view.findViewById(R.id.item_subHeaderText);
        titleView.setText(this.items.get(position).title);
        subtitleView.setText(this.items.get(position).subtitle);
        return view;
    }
}
