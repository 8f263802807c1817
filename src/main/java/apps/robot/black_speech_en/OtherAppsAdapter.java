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
    private ArrayList<AppInfo> items = new ArrayList<>();

    /**
     * The given list is stored without copying, so later changes to it show after
     * notifyDataSetChanged.
     */
    public OtherAppsAdapter(Context context, ArrayList<AppInfo> arrayList) {
        this.items = arrayList;
        this.context = context;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        // Ids are positions, so they are not stable when items move.
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(this.context);
        // Recycled rows are reused and are assumed to come from the same layout.
        if (view == null) {
            view = from.inflate(R.layout.custom_listview_otherapps, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.app_name_textView);
        TextView textView2 = (TextView) view.findViewById(R.id.app_description_textView);
        ImageView imageView = (ImageView) view.findViewById(R.id.app_image_imageView);
        // Every field is set each time so a recycled row never shows the previous item.
        textView.setText(this.items.get(i).title);
        textView2.setText(this.items.get(i).description);
        imageView.setImageResource(this.items.get(i).iconResId);
        return view;
    }
}
