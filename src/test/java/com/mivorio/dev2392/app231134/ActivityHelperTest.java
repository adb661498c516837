/*
 * Checks ActivityHelper's lookups against the activity_titles and activity_classes arrays, and its
 * options-menu handling, under Robolectric. withClasses swaps in a context whose resources return
 * a chosen class list, so name matching can be tested without the real arrays. The menu test runs
 * on the launcher and on a second screen, reading each started intent back from the shadow
 * activity.
 */
package com.mivorio.dev2392.app231134;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelperTest {
    /**
     * Builds a bare menu item in which only the id matters; group, order and category are zero and
     * the title is never checked.
     */
    static ActionMenuItem item(Context context, int id) {
        return new ActionMenuItem(context, 0, id, 0, 0, "item");
    }

    /** A context whose activity_classes array holds the given names. */
    static Context withClasses(final String... names) {
        final Context app = RuntimeEnvironment.getApplication();
        final Resources res = app.getResources();
        // Only getResources is overridden; every other call goes to the application as usual.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                // A fresh Resources on the same assets, metrics and configuration, so every lookup
                // except the one array behaves as before.
                return new Resources(res.getAssets(), res.getDisplayMetrics(),
                        res.getConfiguration()) {
                    @Override
                    public String[] getStringArray(int id) {
                        return id == R.array.activity_classes ? names : super.getStringArray(id);
                    }
                };
            }
        };
    }

    @Test
    public void lookupRules() {
        Context app = RuntimeEnvironment.getApplication();
        // The application context is not a screen from the list, so its index is -1.
        assertEquals(-1, ActivityHelper.getActivityIndex(app));
        // Indexes out of range on either side give an empty title rather than an exception.
        assertEquals("", ActivityHelper.getActivityTitle(app, -1));
        assertEquals("", ActivityHelper.getActivityTitle(app, 1000));
        assertEquals("E-mail", ActivityHelper.getActivityTitle(app, 0));
        String pkg = app.getPackageName() + ".";
        assertEquals(pkg + "Email6164", ActivityHelper.getActivityClassName(app, "EMAIL6164"));
        assertEquals("", ActivityHelper.getActivityClassName(app, "Nothing"));
        // Matching ignores case: "TWO" finds "two", and the result keeps the array's spelling with
        // the package name in front.
        assertEquals(pkg + "two", ActivityHelper.getActivityClassName(withClasses("One", "two"), "TWO"));
        // With two entries that differ only in case, "one" resolves to "ONE", the later entry, as
        // asserted here.
        assertEquals(pkg + "ONE", ActivityHelper.getActivityClassName(withClasses("One", "ONE"), "one"));
    }

    @Test
    public void optionsMenu() {
        Activity launcher = Robolectric.setupActivity(MainActivity.class);
        assertTrue(ActivityHelper.handleOptionsItem(launcher, item(launcher, R.id.preferences)));
        Intent prefs = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MivorioPreferencesActivity.class.getName(), prefs.getComponent().getClassName());
        assertTrue((prefs.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        assertTrue(ActivityHelper.handleOptionsItem(launcher, item(launcher, R.id.about)));
        // An id the helper does not know is reported as unhandled.
        assertFalse(ActivityHelper.handleOptionsItem(launcher, item(launcher, 12345)));
        // Home on the launcher itself has nowhere to go.
        assertFalse(ActivityHelper.handleOptionsItem(launcher, item(launcher, android.R.id.home)));
        // The about item, the unknown id and home started nothing, so no started intent is left
        // after the preferences one.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        Activity other = Robolectric.setupActivity(MivorioPreferencesActivity.class);
        // From any other screen, home goes back to the launcher with CLEAR_TOP, so the screens
        // above it are dropped.
        assertTrue(ActivityHelper.handleOptionsItem(other, item(other, android.R.id.home)));
        Intent home = shadowOf(other).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
