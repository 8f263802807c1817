package apps.robot.black_speech_en.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import apps.robot.black_speech_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static String[] rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        String[] rows = new String[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = String.valueOf(adapter.getItem(i));
        }
        return rows;
    }

    static ListView contentList(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.content_frame).findViewById(android.R.id.list);
    }

    @Test
    public void startsOnTheDictionarySection() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        String[] titles = activity.getResources().getStringArray(R.array.titles_rate);
        assertEquals(titles[0], activity.getActionBar().getTitle());
        assertArrayEquals(activity.getResources().getStringArray(R.array.dictionary_mode),
                rows(contentList(activity)));
    }
}
