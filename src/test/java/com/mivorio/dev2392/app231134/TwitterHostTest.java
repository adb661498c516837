/*
 * Robolectric test of the Twitter screen: two pulls on its pull-to-refresh list, the first
 * expected to sign the session in and the second to sign it out, with the list's empty view
 * showing the matching status text each time.
 */
package com.mivorio.dev2392.app231134;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwitterHostTest {
    @Test
    public void pullSignsInThenOut() {
        TwitterHost host = Robolectric.buildActivity(TwitterHost.class).setup().visible().get();
        PullToRefreshListView list = (PullToRefreshListView) host.findViewById(R.id.twitter_list);
        // The status text is read from the empty view of the list inside the pull-to-refresh
        // wrapper.
        TextView status = (TextView) list.getRefreshableView().getEmptyView();
        PullToRefreshTest.pull(list, 400);
        assertTrue(host.session.isLoggedIn());
        assertEquals(host.getString(R.string.twitter_signed_in), status.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());
        PullToRefreshTest.pull(list, 400);
        assertFalse(host.session.isLoggedIn());
        assertEquals(host.getString(R.string.twitter_signed_out), status.getText().toString());
    }
}
