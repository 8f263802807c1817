/*
 * Stand-in for the support library's drawable compat helper, kept under its obfuscated name.
 */
package android.support.v4.a.a;

import android.graphics.drawable.Drawable;

public final class a {
    /** The drawable's layout direction. */
    public static int h(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
