/*
 * Drives MainActivity and TranslationActivity under Robolectric to check where each Pro or store
 * prompt leads. Dialogs are found through ShadowAlertDialog and their buttons are clicked. The
 * main looper is idled so posted work runs, and the next started activity's data URI is compared
 * with a store link. The last test makes activity starts fail when nothing resolves them: the
 * market link then falls back to the web page, and when that also fails, to a toast.
 */
package apps.robot.black_speech_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static apps.robot.black_speech_en.activities.MainActivityTest.chooseDrawerEntry;
import static apps.robot.black_speech_en.activities.MainActivityTest.contentList;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import apps.robot.black_speech_en.activities.MainActivity;
import apps.robot.black_speech_en.activities.TranslationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketUtilsTest {
    /**
     * The store URI that the Buy button must open in every dialog these tests reach.
     */
    private static final String PRO = "market://details?id=apps.robot.black_speech_en_pro";

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The latest dialog: Buy opens the store page; Cancel, on a dialog shown again, closes it. */
    private static void buyAndCancel(Activity activity, String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (title != null) {
            assertEquals(title, String.valueOf(shadowOf(dialog).getTitle()));
        }
        // Only the start of the dialog message is compared, so extra text after the given prefix
        // still passes. A message shorter than the prefix would make substring throw.
        assertEquals(message, String.valueOf(shadowOf(dialog).getMessage()).substring(0, message.length()));
        // The dialog is not cancelable, so Back or a touch outside cannot dismiss it; only its
        // buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so the null checked after Cancel
        // shows that Cancel started nothing of its own.
        assertEquals(PRO, shadowOf(activity).getNextStartedActivity().getDataString());

        // The Buy click dismissed the dialog, so it is shown again to reach Cancel.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void proSectionRowsShowTheOopsDialog() {
        for (int section = 1; section <= 2; section++) {
            MainActivity main = start();
            chooseDrawerEntry(main, section);
            // Clicks row 1 of the content list in drawer sections 1 and 2. A fresh activity for
            // each pass leaves nothing from the previous pass in its started-activity queue.
            contentList(main).performItemClick(null, 1, 1);
            buyAndCancel(main, "Oops", "This section is only available in a Pro version.");
        }
    }

    @Test
    public void proEntryAndRemoveAdsTextsShowTheBuyProDialog() {
        String message = "You can help the developer";
        MainActivity main = start();
        // Drawer entry 4 brings up the Buy Pro dialog directly, with no section list in between.
        chooseDrawerEntry(main, 4);
        buyAndCancel(main, null, message);

        main.findViewById(R.id.disableTextView_MainActivity).performClick();
        buyAndCancel(main, null, message);

        // The translation screen gets the same word and trans extras that the other tests pass it.
        Intent intent = new Intent(main, TranslationActivity.class).putExtra("word", "a").putExtra("trans", "b");
        TranslationActivity translation = Robolectric.buildActivity(TranslationActivity.class, intent).setup().get();
        translation.findViewById(R.id.disableTextView_TranslationActivity).performClick();
        buyAndCancel(translation, null, message);
    }

    @Test
    public void rateEntryOpensTheStorePageAndLeavesTheDrawerWithoutIt() {
        MainActivity main = start();
        chooseDrawerEntry(main, 5);
        assertEquals("market://details?id=apps.robot.black_speech_en",
                shadowOf(main).getNextStartedActivity().getDataString());

        // A fresh activity's drawer has one row per entry of R.array.titles, five in all. Its rows
        // run from 0 to 4, so position 5, clicked above through performItemClick, has no row of
        // its own.
        ListView drawer = start().findViewById(R.id.drawer);
        String[] titles = main.getResources().getStringArray(R.array.titles);
        assertEquals(titles.length, drawer.getAdapter().getCount());
        assertEquals(5, titles.length);
    }

    @Test
    public void storeLinksFallBackToTheWebPageThenToAToast() {
        MainActivity main = start();
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // when no activity resolves the intent, so the market link fails here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=apps.robot.black_speech_en_pro";
        MarketUtils.showBuyProDialog(main, "apps.robot.black_speech_en_pro");
        View buy = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);

        buy.performClick();
        ShadowLooper.idleMainLooper();
        // Neither the market link nor the web link resolves yet, so nothing starts and only the
        // toast is left.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Could not open Android market, please check if the market app installed or not. Try again later",
                ShadowToast.getTextOfLatestToast());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers an activity for the web URL. On the second click the market link still fails,
        // but the fallback now starts.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        buy.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
    }
}
