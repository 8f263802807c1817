/*
 * Static helpers for ads and preferences. They load a banner into one of two activity layouts,
 * check for an active network, and write the current time into the app_preferences file that
 * MarketUtils.rateApp also edits.
 */
package apps.robot.black_speech_en;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.TextView;

import apps.robot.black_speech_en.activities.MainActivity;
import apps.robot.black_speech_en.activities.TranslationActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public abstract class AdUtils {
    /**
     * The context is cast straight to Activity. cls only selects which pair of view ids is looked
     * up, MainActivity's or TranslationActivity's.
     */
    public static void loadBannerAd(Context context, Class cls) {
        AdView adView = null;
        TextView textView = null;
        Activity activity = (Activity) context;
        if (cls.equals(MainActivity.class)) {
            adView = (AdView) activity.findViewById(R.id.MainActivity_adView);
            textView = (TextView) activity.findViewById(R.id.disableTextView_MainActivity);
        } else if (cls.equals(TranslationActivity.class)) {
            adView = (AdView) activity.findViewById(R.id.TranslationActivity_adView);
            textView = (TextView) activity.findViewById(R.id.disableTextView_TranslationActivity);
        }
        adView.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd has been called, and its onAdLoaded does nothing.
        adView.setAdListener(new AdListener() {
            @Override
            public final void onAdLoaded() {
            }
        });
    }

    public static boolean isNetworkAvailable(Activity activity) {
        // True whenever the ConnectivityManager reports any active network, without checking
        // whether it is connected.
        if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            return true;
        }
        return false;
    }

    // Stores the current time under the "count" preference
    public static void incrementLaunchCount(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit();
        long currentTimeMillis = System.currentTimeMillis();
        Log.d("Log", "Inc count = " + currentTimeMillis);
        edit.putLong("count", currentTimeMillis);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // returning no result.
        edit.apply();
    }
}
