/*
 * Checks the launcher list against the activity_titles array, and checks that the E-mail row
 * starts its mail intent. Other tests use tap to open a screen with the launcher's own intent.
 */
package com.mivorio.dev2392.app231134;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Finds the row position of a title in the array; a missing title fails the test.
     */
    static int row(MainActivity launcher, String title) {
        String[] titles = launcher.getResources().getStringArray(R.array.activity_titles);
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equals(title)) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the row with the given title and returns the intent it started. */
    static Intent tap(String title) {
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        ListView list = launcher.getListView();
        int position = row(launcher, title);
        // The position also serves as the row id, and no row view is passed.
        list.performItemClick(null, position, position);
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void listsEveryTitle() {
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        ListView list = launcher.getListView();
        String[] titles = launcher.getResources().getStringArray(R.array.activity_titles);
        // Reads every adapter item back, so both order and count are compared with the array.
        String[] shown = new String[list.getAdapter().getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = (String) list.getAdapter().getItem(i);
        }
        assertArrayEquals(titles, shown);
        // Each title needs a class at the same index, so both arrays must have the same length.
        assertEquals(titles.length,
                launcher.getResources().getStringArray(R.array.activity_classes).length);
    }

    @Test
    public void emailRowStartsEmailIntent() {
        // The E-mail row starts SENDTO with the address, subject and body filled in.
        Intent intent = tap("E-mail");
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:info@example.com", intent.getDataString());
        assertArrayEquals(new String[] { "info@example.com" },
                intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Sent from the app.", intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
