/*
 * Stand-in for the support library's action-bar drawer toggle, kept under its obfuscated name.
 * As the DrawerLayout's listener it keeps the drawer-arrow icon (android.support.v7.d.a.b) in
 * step with the drawer and shows it as the framework action bar's home-as-up indicator.
 */
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

public class b implements DrawerLayout.DrawerListener {
    /** The drawer layout. */
    public final DrawerLayout a;
    /** The theme's home-as-up drawable. */
    public Drawable b;
    /** The drawer indicator is enabled. */
    public boolean c_3 = true;
    /** A custom up indicator was set. */
    public boolean d;
    private final Activity activity;
    private final android.support.v7.d.a.b arrow;

    public b(Activity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.a = drawerLayout;
        this.b = b();
        this.arrow = new android.support.v7.d.a.b(activity);
    }

    /** The drawer opened. */
    @Override
    public void a(View drawerView) {
        // Jumps the arrow straight to 1, whereas the library toggle also follows the slide offset
        // in between, which this stub's DrawerLayout never reports.
        setProgress(1);
    }

    /** The drawer closed. */
    @Override
    public void b(View drawerView) {
        setProgress(0);
    }

    /** Syncs the icon with the drawer and puts it in the action bar. */
    public void a() {
        View drawer = a.b(Gravity.START);
        setProgress(drawer != null && DrawerLayout.f(drawer) ? 1 : 0);
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(arrow);
        }
    }

    /** The theme's home-as-up drawable. */
    public Drawable b() {
        TypedArray attrs = activity.getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.homeAsUpIndicator});
        Drawable drawable = attrs.getDrawable(0);
        attrs.recycle();
        return drawable;
    }

    private void setProgress(float progress) {
        arrow.progress = progress;
        arrow.invalidateSelf();
    }
}
