/*
 * Prints and asserts nothing. After bringing up MainActivity it writes the action bar title, then
 * the drawer's rows and the rows of the list inside content_frame, each row in its adapter item's
 * string form.
 */
package apps.robot.black_speech_en;

import android.widget.ListView;

import apps.robot.black_speech_en.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric stands in for the Android host. Brings MainActivity to resumed, as the
 * launcher does, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted main-thread work, such as a pending fragment change, finish before the lists
        // are read.
        ShadowLooper.idleMainLooper();
        System.out.println("Title: " + activity.getActionBar().getTitle());
        print("Drawer", (ListView) activity.findViewById(R.id.drawer));
        print("Screen", (ListView) activity.findViewById(R.id.content_frame).findViewById(android.R.id.list));
    }

    /**
     * Count and items come from the adapter, so every row is printed even if it has no view laid
     * out on screen.
     */
    private static void print(String heading, ListView list) {
        System.out.println(heading + ":");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + list.getAdapter().getItem(i));
        }
    }
}
