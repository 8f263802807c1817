/*
 * Store-related helpers. rateApp opens a package's store page with the same market-then-web
 * fallback as BuyProDialogListener. showBuyProDialog builds a dialog wired to BuyProDialogListener
 * and CancelDialogListener. tryStartActivity is the launch check both paths rely on.
 */
package apps.robot.black_speech_en;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

public abstract class MarketUtils {
    public static void rateApp(final Context context, final String packageName) {
        SharedPreferences.Editor edit = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        if (!tryStartActivity(intent, context)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            if (!tryStartActivity(intent, context)) {
                Toast.makeText(context, "Could not open Android market, please check if the market app installed or not. Try again later", Toast.LENGTH_SHORT).show();
            }
        }
        // The rate flag is cleared after any attempt, including when both launches fail and only
        // the toast is shown.
        edit.putBoolean("rate", false);
        edit.apply();
    }

    public static void showBuyProDialog(final Context context, final String packageName) {
        android.support.v7.a.e.a builder = new android.support.v7.a.e.a(context);
        builder.b("You can help the developer to not to die from starving, if you buy a pro version. In pro version you will be available an exclusive content, also the app will need less storage in our device, because it doesn't have ad.").a().a("Buy the pro version", new BuyProDialogListener(packageName, context))
                .b("Cancel", new CancelDialogListener());
        builder.b().show();
    }

    /**
     * Only ActivityNotFoundException is caught and mapped to false; any other exception from
     * startActivity propagates to the caller.
     */
    static boolean tryStartActivity(Intent intent, Context context) {
        boolean started;
        try {
            context.startActivity(intent);
            started = true;
        } catch (ActivityNotFoundException e) {
            started = false;
        }
        return started;
    }
}
