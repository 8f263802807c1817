/*
 * Stand-in for the support library's MenuItemCompat: hands on to the framework MenuItem.
 */
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public final class MenuItemCompat {
    public interface OnActionExpandListener {
        /** The action view expanded. */
        boolean a(MenuItem item);

        /** The action view collapsed. */
        boolean b(MenuItem item);
    }

    public static View getActionView(MenuItem item) {
        return item.getActionView();
    }

    public static MenuItem setOnActionExpandListener(MenuItem item, final OnActionExpandListener listener) {
        return item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem expanded) {
                return listener.a(expanded);
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem collapsed) {
                return listener.b(collapsed);
            }
        });
    }
}
