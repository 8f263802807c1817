/*
 * Checks TranslationActivity under Robolectric: the title and texts it shows from its intent
 * extras, and the favourites check box in its menu that adds and removes a pair. It also checks
 * how stored pairs are listed in MainActivity's favourites section, what a failing database does,
 * and the stored timestamp that limits interstitials. Each screen is opened afresh, so a check
 * box's state comes from storage and not from an earlier activity.
 */
package apps.robot.black_speech_en.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import apps.robot.black_speech_en.R;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslationActivityTest {

    /**
     * mode may be null, and putExtra then stores a null string under that key.
     */
    static Intent translation(String word, String trans, String mode) {
        return new Intent(RuntimeEnvironment.getApplication(), TranslationActivity.class)
                .putExtra("word", word).putExtra("trans", trans).putExtra("mode", mode);
    }

    /** The favourites check box of a translation screen, from the screen's own menu. */
    static CheckBox favoriteBox(TranslationActivity activity) {
        // The menu is built directly from the framework's MenuBuilder and filled by the screen's
        // own onCreateOptionsMenu, so each call gives a new check box on a new menu.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return (CheckBox) menu.findItem(R.id.trans_checkbox).getActionView();
    }

    static CheckBox openAndGetBox(Intent intent) {
        return favoriteBox(Robolectric.buildActivity(TranslationActivity.class, intent).setup().get());
    }

    /** MainActivity's favourites section: its rows as "title / subtitle". */
    static String[] favorites(MainActivity main) {
        ShadowLooper.idleMainLooper();
        ListView list = main.findViewById(R.id.list_favorites);
        // Rows are built with getView because the title and subtitle are TextViews inside each row
        // view, not the adapter item itself.
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            rows[i] = ((TextView) row.findViewById(R.id.item_headerText)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.item_subHeaderText)).getText();
        }
        return rows;
    }

    static ActivityController<MainActivity> openFavorites() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.chooseDrawerEntry(controller.get(), 3);
        return controller;
    }

    @Test
    public void showsThePairTitledWithTheWord() {
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class,
                translation("Ghost", "Angath", "RU/ELF")).setup().get();

        assertEquals("Ghost", activity.getActionBar().getTitle());
        assertEquals("Ghost", ((TextView) activity.findViewById(R.id.word_textView)).getText().toString());
        assertEquals("Angath", ((TextView) activity.findViewById(R.id.translation_textView)).getText().toString());
    }

    @Test
    public void checkingStoresAFavoriteAndUncheckingDeletesIt() {
        CheckBox box = openAndGetBox(translation("Ghost", "Angath", "RU/ELF"));
        assertFalse(box.isChecked());
        box.setChecked(true);

        ActivityController<MainActivity> main = openFavorites();
        assertEquals("Ghost / Angath", String.join(",", favorites(main.get())));
        // Opening the same word and translation with no mode still shows the stored pair checked.
        assertTrue(openAndGetBox(translation("Ghost", "Angath", null)).isChecked());

        openAndGetBox(translation("Ghost", "Angath", "RU/ELF")).setChecked(false);
        // The activity is stopped and restarted so the favourites section shows the removal made
        // on another screen.
        main.pause().stop().restart().start().resume();
        assertEquals(0, favorites(main.get()).length);
    }

    @Test
    public void aBlackSpeechFirstPairIsListedEnglishFirstAndOpensChecked() {
        // An ELF/RU pair with word Ghash and translation Fire. It is listed as "Fire / Ghash", and
        // its row opens word Fire and trans Ghash with mode RU/ELF: the pair turned round.
        openAndGetBox(translation("Ghash", "Fire", "ELF/RU")).setChecked(true);

        MainActivity main = openFavorites().get();
        assertEquals("Fire / Ghash", String.join(",", favorites(main)));

        ListView list = main.findViewById(R.id.list_favorites);
        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Fire", started.getStringExtra("word"));
        assertEquals("Ghash", started.getStringExtra("trans"));
        assertEquals("RU/ELF", started.getStringExtra("mode"));
        // The started intent, opened as a screen, shows the box checked.
        assertTrue(openAndGetBox(started).isChecked());
    }

    @Test
    public void anUnopenableDatabaseShowsTheToast() {
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class,
                translation("Ghost", "Angath", "RU/ELF")).setup().get();
        CheckBox box = favoriteBox(activity);
        // The database is deleted and a directory is made at its path, so opening it fails the
        // next time the box changes.
        assertTrue(activity.deleteDatabase("FAVORITES"));
        assertTrue(activity.getDatabasePath("FAVORITES").mkdirs());

        box.setChecked(true);
        // The toast text is compared as the exact string.
        assertEquals("База данных недоступна", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInterstitialIsShownAtMostOnceIn125Seconds() {
        // The key count in app_preferences holds a time in milliseconds, as its comparisons with
        // currentTimeMillis show.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        Intent intent = translation("Ghost", "Angath", "RU/ELF");

        long start = System.currentTimeMillis();
        TranslationActivity first = Robolectric.buildActivity(TranslationActivity.class, intent).setup().get();
        // Opening the screen alone writes no count.
        assertFalse(prefs.contains("count"));
        assertTrue(first.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(first.isFinishing());
        // Leaving with home stores a stamp at or after the test's start.
        long shown = prefs.getLong("count", 0);
        assertTrue(shown >= start);

        Robolectric.buildActivity(TranslationActivity.class, intent).setup().get().onBackPressed();
        // Back within the 125 s after that stamp leaves it unchanged.
        assertEquals(shown, prefs.getLong("count", 0));

        // Stores a stamp 125 000 ms old. Say now is 1 000 000: the stored value is 875 000, and
        // after Back the stamp must be at least 1 000 000, so it was renewed.
        long older = System.currentTimeMillis() - 125_000;
        prefs.edit().putLong("count", older).commit();
        Robolectric.buildActivity(TranslationActivity.class, intent).setup().get().onBackPressed();
        assertTrue(prefs.getLong("count", 0) >= older + 125_000);
    }
}
