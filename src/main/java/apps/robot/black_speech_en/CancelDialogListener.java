/*
 * Click listener that cancels whichever dialog delivers the click, whatever button fired.
 */
package apps.robot.black_speech_en;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
