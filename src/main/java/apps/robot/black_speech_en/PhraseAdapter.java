/*
 * ListView adapter over a String array that puts each phrase into the phr_listview_text view of a
 * custom_listview_phr row.
 */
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

    public PhraseAdapter(Context context, String[] phrases) {
        this.context = context;
        // The array is kept by reference, so edits to its elements show on the next bind.
        if (phrases != null) {
            this.phrases = phrases;
        }
    }

    public final int getCount() {
        return this.phrases.length;
    }

    public final Object getItem(int position) {
        return this.phrases[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // A recycled row is reused as it is, and only its text is replaced.
        if (view == null) {
            view = inflater.inflate(R.layout.custom_listview_phr, parent, false);
        }
        ((TextView) view.findViewById(R.id.phr_listview_text)).setText(this.phrases[position]);
        return view;
    }
}
