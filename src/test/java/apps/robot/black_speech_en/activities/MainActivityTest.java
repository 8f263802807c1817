/*
 * Covers MainActivity's drawer navigation under Robolectric: which list or favourites view each
 * drawer entry puts in content_frame, the action bar title it sets, the home button's drawer
 * toggle, and what survives recreation. The static helpers idle the main looper after each click
 * so fragment changes are finished before a view is looked up. Other test classes reuse
 * contentList and chooseDrawerEntry for the same reason.
 */
package apps.robot.black_speech_en.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.support.v7.d.a.b;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.Toolbar;
import android.widget.ListView;

import apps.robot.black_speech_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Turns each adapter item into its string form, so assertArrayEquals can compare a list with a
     * string-array resource.
     */
    static String[] rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        String[] rows = new String[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = String.valueOf(adapter.getItem(i));
        }
        return rows;
    }

    /** The rows listed in content_frame, once pending fragment changes are done. */
    public static ListView contentList(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.content_frame).findViewById(android.R.id.list);
    }

    /** Taps a drawer entry and lets its fragment change finish. */
    public static void chooseDrawerEntry(MainActivity activity, int position) {
        ListView drawer = activity.findViewById(R.id.drawer);
        // Passes no row view and uses the position as the id, so the item click listener sees only
        // the position.
        drawer.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsOnTheDictionarySection() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The expected title is read from titles_rate at the chosen position, here 0 at start.
        String[] titles = activity.getResources().getStringArray(R.array.titles_rate);
        assertEquals(titles[0], activity.getActionBar().getTitle());
        assertArrayEquals(activity.getResources().getStringArray(R.array.dictionary_mode),
                rows(contentList(activity)));
    }

    @Test
    public void backOnTheFirstScreenHasNothingToPop() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The framework's Back pops the fragment back stack, and leaves the app when it is empty.
        assertFalse(activity.getFragmentManager().popBackStackImmediate());
        assertArrayEquals(activity.getResources().getStringArray(R.array.dictionary_mode),
                rows(contentList(activity)));
    }

    @Test
    public void drawerEntriesOpenTheirSections() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = activity.getResources().getStringArray(R.array.titles_rate);
        ListView drawer = activity.findViewById(R.id.drawer);
        // Expected rows for drawer positions 0 to 2. Position 3 shows the favourites view instead,
        // which is checked by finding list_favorites.
        int[] sections = {R.array.dictionary_mode, R.array.orcish_mode, R.array.blackSpeech_mode};

        for (int position = 0; position < 4; position++) {
            activity.drawerLayout.a();
            // The drawer is shown before each tap, and the tap must close it again.
            assertTrue(drawer.isShown());
            chooseDrawerEntry(activity, position);

            assertEquals(titles[position], activity.getActionBar().getTitle());
            assertFalse(drawer.isShown());
            if (position < 3) {
                assertArrayEquals(activity.getResources().getStringArray(sections[position]),
                        rows(contentList(activity)));
            } else {
                assertNotNull(activity.findViewById(R.id.list_favorites));
            }
        }
    }

    @Test
    public void homeButtonOpensAndClosesTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View drawer = activity.findViewById(R.id.drawer);
        // The framework action bar is looked up by the system id action_bar and used as a Toolbar
        // to reach its navigation icon.
        Toolbar bar = activity.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar", "id", "android"));
        b arrow = (b) bar.getNavigationIcon();
        // The icon's progress is expected to be 0 with the drawer closed and 1 once it is open;
        // the two home presses below trace 0, 1, 0.
        assertEquals(0f, arrow.progress, 0f);

        // onOptionsItemSelected returns true on both presses, meaning the home item was handled.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(drawer.isShown());
        assertEquals(1f, arrow.progress, 0f);

        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertFalse(drawer.isShown());
        assertEquals(0f, arrow.progress, 0f);
    }

    @Test
    public void recreationKeepsTheChosenEntrysTitle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        chooseDrawerEntry(controller.get(), 2);

        // recreate destroys the activity and builds a new one from its saved state, and the title
        // chosen for entry 2 is expected on the new one.
        MainActivity recreated = controller.recreate().get();
        assertEquals(recreated.getResources().getStringArray(R.array.titles_rate)[2],
                recreated.getActionBar().getTitle());
    }
}
