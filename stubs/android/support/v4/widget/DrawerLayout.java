/*
 * Stand-in for the support library's DrawerLayout: a FrameLayout whose child with layout_gravity
 * start is the drawer, hidden until it is opened. It slides nothing; opening shows the drawer over
 * the content and closing hides it, and the one listener is told of both.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    /**
     * Only opened and closed are reported, whereas the library's DrawerListener also has
     * slide-offset and state-change callbacks.
     */
    public interface DrawerListener {
        /** The drawer opened. */
        void a(View drawerView);

        /** The drawer closed. */
        void b(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = b(Gravity.START);
        if (drawer != null) {
            // The library keeps a closed drawer laid out off-screen rather than GONE, but here
            // visibility is the open state that f reads.
            drawer.setVisibility(GONE);
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /** Opens the start drawer. */
    public void a() {
        View drawer = b(Gravity.START);
        if (drawer != null && !f(drawer)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (listener != null) {
                listener.a(drawer);
            }
        }
    }

    /** Closes the given drawer. */
    public void e(View drawer) {
        if (f(drawer)) {
            drawer.setVisibility(GONE);
            if (listener != null) {
                listener.b(drawer);
            }
        }
    }

    /** The drawer with that gravity, or null if there is none. */
    public View b(int gravity) {
        int wanted = horizontal(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY && horizontal(childGravity) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** The drawer's lock mode: always 0, unlocked. */
    public int a(int gravity) {
        return 0;
    }

    /** Whether a drawer is visible. */
    public static boolean f(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Names a gravity. */
    public static String c(int gravity) {
        if ((gravity & Gravity.START) == Gravity.START) {
            return "START";
        }
        if ((gravity & Gravity.END) == Gravity.END) {
            return "END";
        }
        return Integer.toHexString(gravity);
    }

    private int horizontal(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }
}
