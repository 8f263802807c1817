/*
 * Stand-in for the support library's alert dialog and its builder, kept under their obfuscated
 * names: an android.app.AlertDialog that the builder fills in.
 */
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class e extends AlertDialog {
    protected e(Context context) {
        super(context);
    }

    public static class a {
        private final e dialog;

        public a(Context context) {
            // Setters change this one dialog at once, whereas the library builder keeps the values
            // and makes a new dialog on each create.
            dialog = new e(context);
        }

        /** Sets the title. */
        public a a(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        /** Sets the message. */
        public a b(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** Makes the dialog not cancelable by Back. */
        public a a() {
            dialog.setCancelable(false);
            return this;
        }

        /** Sets the positive button. */
        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** Sets the negative button. */
        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        /** Creates the dialog. */
        public e b() {
            return dialog;
        }
    }
}
