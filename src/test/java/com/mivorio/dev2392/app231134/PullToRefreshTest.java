/*
 * Drives PullToRefreshListView with synthetic touches. A long pull fires one refresh and shows the
 * loading header until onRefreshComplete is called. A short pull, or a pull on a list scrolled
 * away from its top, does not refresh. Refreshes are counted in a field, and after each gesture
 * the main looper runs on wall-clock time until the header's scroll ends.
 */
package com.mivorio.dev2392.app231134;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {
    int refreshes;

    /** A list of 50 rows on screen, counting the refreshes it calls. */
    PullToRefreshListView shownList() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PullToRefreshListView list = new PullToRefreshListView(activity);
        list.getRefreshableView().setAdapter(new ArrayAdapter<String>(activity,
                android.R.layout.simple_list_item_1, Collections.nCopies(50, "row")));
        // Counts each refresh call in the test's field.
        list.setOnRefreshListener(() -> refreshes++);
        activity.setContentView(list);
        // Runs the pending layout so the list has a height before any pull.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Drags a finger down by dy pixels from the list's middle and lets go. */
    static void pull(View view, float dy) {
        // Starts at mid-height so every move stays inside the view.
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP };
        // A first 20 px step comes before the full drag, and the finger lifts where it stopped.
        float[] ys = { y, y + 20, y + dy, y + dy };
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 10, ys[i], 0));
        }
        settle();
    }

    /** Lets the header's scroll finish: SmoothScrollRunnable runs on wall-clock time. */
    static void settle() {
        // Steps the looper in 16 ms frames for 300 ms of real time.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static String label(View list) {
        return ((TextView) list.findViewById(R.id.pull_to_refresh_text)).getText().toString();
    }

    @Test
    public void longPullRefreshesAndCompletingResetsHeader() {
        PullToRefreshListView list = shownList();
        pull(list, 400);
        assertEquals(1, refreshes);
        assertEquals("Loading…", label(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.pull_to_refresh_progress).getVisibility());
        list.onRefreshComplete();
        settle();
        assertEquals("Pull to refresh…", label(list));
        assertEquals(View.GONE, list.findViewById(R.id.pull_to_refresh_progress).getVisibility());
        // After completion the header has scrolled fully back.
        assertEquals(0, list.getScrollY());
    }

    @Test
    public void shortPullOrScrolledListDoesNotRefresh() {
        PullToRefreshListView list = shownList();
        pull(list, 100); // 50 px of header movement, under its 60 dp
        assertEquals(0, refreshes);
        assertEquals("Pull to refresh…", label(list));
        assertEquals(0, list.getScrollY());
        // With row 20 at the top the list is not at its start, so the pull scrolls the list
        // instead of refreshing.
        list.getRefreshableView().setSelection(20);
        shadowOf(Looper.getMainLooper()).idle();
        pull(list, 400);
        assertEquals(0, refreshes);
    }
}
