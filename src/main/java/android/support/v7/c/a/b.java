package android.support.v7.c.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * Loads a ColorStateList for a resource id. From API 23 the framework does it; below that, XML
 * color lists are inflated here and cached per Context and resource id.
 */
public final class b {
    private static final ThreadLocal<TypedValue> a_4 = new ThreadLocal<>();
    private static final Object c = new Object();
    /**
     * Weak keys let a Context's cache entries go when the Context is collected. All access holds
     * the lock c.
     */
    private static final WeakHashMap<Context, SparseArray<a>> b = new WeakHashMap<>(0);

    public static ColorStateList a(Context context, int i) {
        ColorStateList colorStateList;
        a cacheEntry;
        if (Build.VERSION.SDK_INT >= 23) {
            colorStateList = context.getColorStateList(i);
        } else {
            colorStateList = c(context, i);
            if (colorStateList == null) {
                // Cache miss. Only successfully inflated lists are cached.
                colorStateList = b(context, i);
                if (colorStateList != null) {
                    synchronized (c) {
                        SparseArray<a> sparseArray = b.get(context);
                        if (sparseArray == null) {
                            sparseArray = new SparseArray<>();
                            b.put(context, sparseArray);
                        }
                        cacheEntry = new a(colorStateList, context.getResources().getConfiguration());
                        sparseArray.append(i, cacheEntry);
                    }
                } else {
                    // Reached for plain color values or failed inflation; these are never cached.
                    colorStateList = ContextCompat.getColorStateList(context, i);
                }
            }
        }
        return colorStateList;
    }

    private static ColorStateList b(Context context, int i) {
        Resources resources = context.getResources();
        // One reusable TypedValue per thread avoids an allocation on each lookup.
        TypedValue typedValue = a_4.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            a_4.set(typedValue);
        }
        boolean z = true;
        resources.getValue(i, typedValue, true);
        // Plain color values (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT) are not inflated from XML
        if (typedValue.type < 28 || typedValue.type > 31) {
            z = false;
        }
        // Null sends the caller to ContextCompat.
        if (z) {
            return null;
        }
        Resources resources2 = context.getResources();
        XmlResourceParser xml = resources2.getXml(i);
        try {
            return android.support.v7.c.a.a.a(resources2, xml, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    private static ColorStateList c(Context context, int i) {
        synchronized (c) {
            SparseArray<a> sparseArray = b.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                a cacheEntry = sparseArray.get(i);
                if (cacheEntry != null) {
                    // An entry is valid only for the exact configuration it was built under. A
                    // stale entry is removed, so the caller inflates again.
                    if (cacheEntry.b.equals(context.getResources().getConfiguration())) {
                        ColorStateList colorStateList = cacheEntry.a;
                        return colorStateList;
                    }
                    sparseArray.remove(i);
                }
            }
            return null;
        }
    }

    private static final class a {
        final ColorStateList a;
        final Configuration b;

        a(ColorStateList colorStateList, Configuration configuration) {
            a = colorStateList;
            b = configuration;
        }
    }
}
