/*
 * Exercises the dictionary word list reached from MainActivity's dictionary section: its row
 * counts, prefix search through the SearchView menu item, the direction spinner, and what survives
 * Back and recreation. Every step that changes the list idles the main looper and looks
 * words_list1 up again before reading it. Taps check that TranslationActivity starts with the
 * word, trans and mode extras of the tapped row.
 */
package apps.robot.black_speech_en.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;

import apps.robot.black_speech_en.R;
import apps.robot.black_speech_en.activities.MainActivity;
import apps.robot.black_speech_en.activities.MainActivityTest;
import apps.robot.black_speech_en.activities.TranslationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DictionaryFragmentTest {

    /** From MainActivity's dictionary section, opens the word list on the given row. */
    private static ListView openList(MainActivity activity, int row) {
        MainActivityTest.contentList(activity).performItemClick(null, row, row);
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.words_list1);
    }

    private static void search(MainActivity activity, String text) {
        MenuItem find = shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_find_word);
        // The action view is expanded first, as a tap on the search icon would do. setQuery with
        // submit false only changes the text.
        find.expandActionView();
        ((SearchView) find.getActionView()).setQuery(text, false);
    }

    /**
     * The spinner is the action view of the spinner menu item. Position 0 lists "Above" first, and
     * position 1 lists "Mub" first and gives mode ELF/RU.
     */
    private static void chooseDirection(MainActivity activity, int position) {
        ((Spinner) shadowOf(activity).getOptionsMenu().findItem(R.id.spinner).getActionView())
                .setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    private static Intent tap(MainActivity activity, ListView list, int row) {
        // The id is taken from the adapter, as a real tap would deliver it to the click listener.
        list.performItemClick(null, row, list.getAdapter().getItemId(row));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void sectionRowsOpenTheShortAndTheCommonList() {
        // Row 0 opens a list of 68 words and row 1 a list of 1436.
        assertEquals(68, openList(start(), 0).getAdapter().getCount());
        assertEquals(1436, openList(start(), 1).getAdapter().getCount());
    }

    @Test
    public void searchFiltersByPrefixAndATapTranslatesTheFilteredRow() {
        MainActivity activity = start();
        ListView list = openList(activity, 1);
        Menu menu = shadowOf(activity).getOptionsMenu();
        MenuItem find = menu.findItem(R.id.menu_item_find_word);

        search(activity, "gh");
        // The spinner item is hidden while search is expanded; collapsing search shows it again
        // below.
        assertFalse(menu.findItem(R.id.spinner).isVisible());
        list = activity.findViewById(R.id.words_list1);
        // The prefix "gh" leaves 10 words, from Ghastly at 0 to Ghoul at 9, with Ghost at row 1.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("Ghastly", list.getAdapter().getItem(0));
        assertEquals("Ghoul", list.getAdapter().getItem(9));

        Intent started = tap(activity, list, 1);
        assertEquals("Ghost", started.getStringExtra("word"));
        assertEquals("Angath", started.getStringExtra("trans"));
        assertEquals("RU/ELF", started.getStringExtra("mode"));

        find.collapseActionView();
        assertTrue(menu.findItem(R.id.spinner).isVisible());
    }

    @Test
    public void spinnerSwitchesTheDirection() {
        MainActivity activity = start();
        openList(activity, 1);

        chooseDirection(activity, 1);
        ListView list = activity.findViewById(R.id.words_list1);
        // The other direction has the same 1436 entries, headed by Mub, whose translation is
        // Above.
        assertEquals(1436, list.getAdapter().getCount());
        assertEquals("Mub", list.getAdapter().getItem(0));
        Intent started = tap(activity, list, 0);
        assertEquals("Above", started.getStringExtra("trans"));
        assertEquals("ELF/RU", started.getStringExtra("mode"));

        chooseDirection(activity, 0);
        assertEquals("Above", activity.<ListView>findViewById(R.id.words_list1).getAdapter().getItem(0));
    }

    @Test
    public void returningToTheListKeepsTheChosenDirection() {
        MainActivity activity = start();
        openList(activity, 1);
        chooseDirection(activity, 1);

        // Entry 3 opens the favourites on top of the list, and the back-stack pop below takes them
        // off again.
        MainActivityTest.chooseDrawerEntry(activity, 3);
        // What the framework's Back does first; Robolectric's onBackPressed only finishes.
        activity.getFragmentManager().popBackStackImmediate();
        ShadowLooper.idleMainLooper();
        Spinner spinner = (Spinner) shadowOf(activity).getOptionsMenu().findItem(R.id.spinner).getActionView();
        // The spinner comes back on position 1, and the list comes back in that direction.
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals("Mub", activity.<ListView>findViewById(R.id.words_list1).getAdapter().getItem(0));
    }

    @Test
    public void recreationKeepsFilterAndDirection() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openList(controller.get(), 1);
        chooseDirection(controller.get(), 1);
        search(controller.get(), "gh");

        MainActivity recreated = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        ListView list = recreated.findViewById(R.id.words_list1);
        // In direction 1, "gh" leaves two words with Ghash first; the mode of row 1 shows that the
        // direction also survived.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Ghash", list.getAdapter().getItem(0));
        Spinner spinner = (Spinner) shadowOf(recreated).getOptionsMenu().findItem(R.id.spinner).getActionView();
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals("ELF/RU", tap(recreated, list, 1).getStringExtra("mode"));
    }
}
