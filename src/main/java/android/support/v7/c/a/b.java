/*
 * Returns a ColorStateList for a resource id, on API 23 and later straight from the Context and
 * below that through a per-Context cache. On older releases the cache is checked first, and an
 * entry counts only while its stored Configuration equals the current one. On a miss the
 * resource's XML is inflated with the Context's theme and the result is stored. When inflation
 * yields null, the ContextCompat lookup is used and nothing is cached.
 */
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

public final class b {
    /**
     * One TypedValue per thread, reused by every inflateColorStateList call on that thread.
     */
    private static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();
    private static final Object CACHE_LOCK = new Object();
    /**
     * Weak keys let a Context's cache entries go when the Context is collected. All access holds
     * CACHE_LOCK.
     */
    private static final WeakHashMap<Context, SparseArray<CacheEntry>> CACHES = new WeakHashMap<>(0);

    public static ColorStateList a(Context context, int resId) {
        ColorStateList colorStateList;
        CacheEntry cacheEntry;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorStateList = context.getColorStateList(resId);
        } else {
            colorStateList = getCachedColorStateList(context, resId);
            if (colorStateList == null) {
                colorStateList = inflateColorStateList(context, resId);
                // Only a non-null inflation result is cached; a null (a color int value or a parse
                // failure) goes to ContextCompat on every call and is never stored.
                if (colorStateList != null) {
                    synchronized (CACHE_LOCK) {
                        SparseArray<CacheEntry> sparseArray = CACHES.get(context);
                        if (sparseArray == null) {
                            sparseArray = new SparseArray<>();
                            CACHES.put(context, sparseArray);
                        }
                        // The entry records the Configuration at insert time, so a lookup after a
                        // configuration change finds a mismatch and drops the entry.
                        cacheEntry = new CacheEntry(colorStateList, context.getResources().getConfiguration());
                        sparseArray.append(resId, cacheEntry);
                    }
                } else {
                    colorStateList = ContextCompat.getColorStateList(context, resId);
                }
            }
        }
        return colorStateList;
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        Resources resources = context.getResources();
        TypedValue typedValue = TL_TYPED_VALUE.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            TL_TYPED_VALUE.set(typedValue);
        }
        boolean isColorInt = true;
        // resolveRefs is true, so a reference chain is followed to its final value before the type
        // check.
        resources.getValue(resId, typedValue, true);
        // Plain color values are not inflated from XML
        if (typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
            isColorInt = false;
        }
        if (isColorInt) {
            return null;
        }
        // Reached only for types outside the color-int range; resources, the XML parser and the
        // theme go to a.a, and any exception is logged and turned into null so the caller falls
        // back.
        XmlResourceParser xml = resources.getXml(resId);
        try {
            return android.support.v7.c.a.a.a(resources, xml, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (CACHE_LOCK) {
            SparseArray<CacheEntry> sparseArray = CACHES.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                CacheEntry cacheEntry = sparseArray.get(resId);
                if (cacheEntry != null) {
                    if (cacheEntry.configuration.equals(context.getResources().getConfiguration())) {
                        return cacheEntry.value;
                    }
                    // The stale entry is removed so the caller inflates again and appends a fresh
                    // one.
                    sparseArray.remove(resId);
                }
            }
            return null;
        }
    }

    private static final class CacheEntry {
        final ColorStateList value;
        final Configuration configuration;

        CacheEntry(ColorStateList value, Configuration configuration) {
            this.value = value;
            this.configuration = configuration;
        }
    }
}
