/*
 * ListView adapter that fills each custom_listview_otherapps row with an AppInfo's title,
 * description and icon. It inflates a row only when no recycled view is passed in.
 */
package apps.robot.black_speech_en;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class OtherAppsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor always replaces this empty list with its argument.
     */
    private ArrayList<AppInfo> items = new ArrayList<>();

    public OtherAppsAdapter(Context context, ArrayList<AppInfo> items) {
        this.items = items;
        this.context = context;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (view == null) {
            view = inflater.inflate(R.layout.custom_listview_otherapps, parent, false);
        }
        TextView titleView = (TextView) view.findViewById(R.id.app_name_textView);
        TextView descriptionView = (TextView) view.findViewById(R.id.app_description_textView);
        ImageView iconView = (ImageView) view.findViewById(R.id.app_image_imageView);
        titleView.setText(this.items.get(position).title);
        descriptionView.setText(this.items.get(position).description);
        // The icon is set from its resource id on every bind, including for recycled rows.
        iconView.setImageResource(this.items.get(position).iconResId);
        return view;
    }
}
