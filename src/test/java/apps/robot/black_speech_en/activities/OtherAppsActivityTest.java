/*
 * Reaches OtherAppsActivity the way a user does, through MainActivity's about_developer menu item.
 * It then checks each row of the list: name, description and image must be filled, and a click
 * must start the store page for that row's package.
 */
package apps.robot.black_speech_en.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import apps.robot.black_speech_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsActivityTest {
    /**
     * In row order: row i must open the market link of PACKAGES[i].
     */
    private static final String[] PACKAGES = {"apps.robot.black_speech_en_pro",
            "apps.robot.sindarin_dictionary_en", "apps.robot.sindarin_dictionary_en_noad",
            "apps.robot.simlish_dictionary_en", "apps.robot.polyglot", "mrspock.maxworldintext"};

    /** Chooses "Other apps" in MainActivity's menu on the given drawer entry. */
    private static Intent otherAppsFrom(int drawerEntry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.chooseDrawerEntry(main, drawerEntry);
        // The menu item is clicked on the screen of the chosen drawer entry, and the intent it
        // starts is then taken from the activity's queue.
        shadowOf(main).clickMenuItem(R.id.about_developer);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void sectionsAndFavoritesOpenTheOtherAppsScreen() {
        // Entries 0 and 3 are the dictionary section and the favourites, and both must start the
        // same screen.
        for (int drawerEntry : new int[] {0, 3}) {
            assertEquals(OtherAppsActivity.class.getName(),
                    otherAppsFrom(drawerEntry).getComponent().getClassName());
        }
    }

    @Test
    public void listsSixAppsAndOpensTheStorePageOfEach() {
        // The intent MainActivity sent is reused to start the screen.
        OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class, otherAppsFrom(0)).setup().get();
        ListView list = activity.findViewById(R.id.activity_other_apps_listview);
        assertEquals(PACKAGES.length, list.getAdapter().getCount());

        for (int i = 0; i < PACKAGES.length; i++) {
            // A null convertView makes the adapter build a fresh row for each call.
            View row = list.getAdapter().getView(i, null, list);
            assertTrue(((TextView) row.findViewById(R.id.app_name_textView)).getText().length() > 0);
            assertTrue(((TextView) row.findViewById(R.id.app_description_textView)).getText().length() > 0);
            assertNotNull(((ImageView) row.findViewById(R.id.app_image_imageView)).getDrawable());

            list.performItemClick(row, i, i);
            assertEquals("market://details?id=" + PACKAGES[i],
                    shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // Row 2, the third package in the list, carries the name checked here.
        assertEquals("Sindarin Dictionary Pro", ((TextView) list.getAdapter().getView(2, null, list)
                .findViewById(R.id.app_name_textView)).getText().toString());

        // Home is handled and finishes the screen.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
