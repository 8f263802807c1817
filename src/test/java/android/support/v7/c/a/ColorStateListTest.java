/*
 * Loads the framework's primary_text_light colour selector through b.a under Robolectric, then
 * checks that the list it returns depends on state, with one colour when enabled and another when
 * not.
 */
package android.support.v7.c.a;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListTest {
    @Test
    public void givesTheColorsOfASelectorByState() {
        ColorStateList colors = b.a(RuntimeEnvironment.getApplication(), android.R.color.primary_text_light);

        assertTrue(colors.isStateful());
        // A negative attribute id in a state set means that state is absent, and 0 is the colour
        // returned if no item matches.
        assertNotEquals(colors.getColorForState(new int[] {android.R.attr.state_enabled}, 0),
                colors.getColorForState(new int[] {-android.R.attr.state_enabled}, 0));
    }
}
