/*
 * Stand-in for the support library's compat delegate, kept under its obfuscated name: a() gives
 * the activity's framework action bar, or null where the theme has none.
 */
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class g {
    private final Activity activity;

    g(Activity activity) {
        this.activity = activity;
    }

    public a a() {
        ActionBar actionBar = activity.getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }
}
