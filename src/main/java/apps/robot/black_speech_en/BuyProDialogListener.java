/*
 * Dialog click listener that opens the store page for the given package. It tries the market: URI
 * first and the Play Store web URL second.
 */
package apps.robot.black_speech_en;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class BuyProDialogListener implements DialogInterface.OnClickListener {
    final Context context;
    final String packageName;

    public BuyProDialogListener(String packageName, Context context) {
        this.packageName = packageName;
        this.context = context;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + this.packageName));
        // tryStartActivity returns false only when no activity handles the intent, so the toast
        // appears only after both URIs fail.
        if (!MarketUtils.tryStartActivity(intent, this.context)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName));
            if (!MarketUtils.tryStartActivity(intent, this.context)) {
                Toast.makeText(this.context, "Could not open Android market, please check if the market app installed or not. Try again later", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
