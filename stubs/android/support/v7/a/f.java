/*
 * Stand-in for the support library's compat activity, kept under its obfuscated name: a plain
 * android.app.Activity whose delegate, c(), hands on to the framework action bar.
 */
package android.support.v7.a;

import android.app.Activity;

public class f extends Activity {
    private g delegate;

    public g c() {
        if (delegate == null) {
            delegate = new g(this);
        }
        return delegate;
    }
}
