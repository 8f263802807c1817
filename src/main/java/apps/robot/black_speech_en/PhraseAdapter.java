package apps.robot.black_speech_en;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class PhraseAdapter extends BaseAdapter {
    private Context context;
    private String[] phrases;

    public PhraseAdapter(Context context, String[] strArr) {
        this.context = context;
        // A null array leaves phrases null, and getCount then throws.
        if (strArr != null) {
            this.phrases = strArr;
        }
    }

    public final int getCount() {
        return this.phrases.length;
    }

    public final Object getItem(int i) {
        return this.phrases[i];
    }

    public final long getItemId(int i) {
        return i;
    }

    /**
     * Recycled rows are reused; the text is always overwritten.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(this.context);
        if (view == null) {
            view = from.inflate(R.layout.custom_listview_phr, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.phr_listview_text)).setText(this.phrases[i]);
        return view;
    }
}
