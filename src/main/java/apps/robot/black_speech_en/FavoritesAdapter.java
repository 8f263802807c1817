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

    public FavoritesAdapter(Context context, ArrayList<FavoriteItem> arrayList) {
        // A null list leaves items null, and getCount then throws.
        if (arrayList != null) {
            this.items = arrayList;
        }
        this.context = context;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    /**
     * Inflates only when no recycled row is given. Both texts are always rewritten.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(this.context);
        if (view == null) {
            view = from.inflate(R.layout.custom_listview_favorites, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.item_headerText);
        TextView textView2 = (TextView) view.findViewById(R.id.item_subHeaderText);
        textView.setText(this.items.get(i).title);
        textView2.setText(this.items.get(i).subtitle);
        return view;
    }
}
