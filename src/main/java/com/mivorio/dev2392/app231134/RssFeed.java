/*
 * Sets up the shared screen, then wires the pull-to-refresh list to RssRefreshListener, to tap and
 * long-tap handlers, and to a FeedObserver on the channels URI. reloadEntries finds the channel
 * row whose link equals the feed URL and puts that channel's entries into one RSSEntryAdapter.
 * refresh starts RssService with the URL, the screen title and the YouTube and media-content
 * flags. A tap opens the entry as itemAction says: in a browser or in RSSContentActivity. The
 * observer is unregistered and the adapter's cursor cleared in onDestroy.
 */
package com.mivorio.dev2392.app231134;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The feed's entries from RssFeedProvider in a pull-to-refresh list. Pulling or the refresh item
 * has RssService fetch the feed again; FeedObserver reloads the list when the feed's channel changes.
 */
public class RssFeed extends MivorioActivity implements AdapterView.OnItemClickListener {
    String url;
    /** What a tap on an entry does. */
    ItemAction itemAction;
    /** The channel stored under url, -1 until the feed has been fetched once. */
    long channelId = -1;
    PullToRefreshListView ptr;
    ListView list;
    RSSEntryAdapter adapter;
    private FeedObserver observer;

    public RssFeed() {
        super("RSS Feed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenContent(R.layout.rss_feed);

        url = getString(R.string.rss_feed_url);
        // valueOf throws IllegalArgumentException unless the string resource names an ItemAction
        // constant exactly.
        itemAction = ItemAction.valueOf(getString(R.string.ItemAction));

        ptr = (PullToRefreshListView) findViewById(R.id.feed_list);
        ptr.setOnRefreshListener(new RssRefreshListener(this));
        list = ptr.getRefreshableView();
        list.setOnItemClickListener(this);
        list.setOnItemLongClickListener(new RssItemLongClickListener(this));

        observer = new FeedObserver(this, new Handler());
        // Passing true also delivers notifications for descendant URIs such as channels/#.
        getContentResolver().registerContentObserver(ChannelColumns.channelsUri, true, observer);
        // The stored entries load first, so the list shows before any fetch finishes. This call
        // also sets channelId, which refresh checks.
        reloadEntries();
        // Only a fresh start asks for a fetch, and refresh(false) still skips it when the channel
        // is already stored.
        if (savedInstanceState == null) {
            refresh(false);
        }
    }

    /** Has RssService fetch the feed: always when forced, else only when it was never fetched. */
    void refresh(boolean force) {
        if (force || channelId == -1) {
            startService(new Intent(this, RssService.class).putExtra(RssService.EXTRA_URL, url)
                    .putExtra(RssService.EXTRA_CHANNEL, ActivityHelper.getActivityTitle(this, activityIndex))
                    .putExtra(RssService.EXTRA_YOUTUBE, getResources().getBoolean(R.bool.RssFeed_youtube))
                    .putExtra(RssService.EXTRA_MEDIA_CONTENT, getResources().getBoolean(R.bool.RssFeed_media_content)));
        }
    }

    /** Queries the channel's entries, newest first, into the adapter. */
    void reloadEntries() {
        Cursor channel = getContentResolver().query(ChannelColumns.channelsUri, new String[] { "_id" },
                "link=?", new String[] { url }, null);
        // With no channel row yet this gives -1, which refresh reads as never fetched.
        channelId = channel.moveToFirst() ? channel.getLong(0) : -1;
        channel.close();
        Cursor cursor = getContentResolver().query(EntryColumns.entriesListUri, null, "channel_id=?",
                new String[] { String.valueOf(channelId) }, null);
        // The first load creates the adapter, and the thumbnails flag picks the constructor that
        // takes the extra byte. Later loads only swap in the new cursor.
        if (adapter == null) {
            adapter = getResources().getBoolean(R.bool.RssFeed_thumbnails)
                    ? new RSSEntryAdapter(this, cursor, list, (byte) 0) : new RSSEntryAdapter(this, cursor, list);
            list.setAdapter(adapter);
        } else {
            adapter.changeCursor(cursor);
        }
    }

    /** Shows the reloaded entries and ends a pull's refreshing state. */
    void refreshList() {
        adapter.notifyDataSetChanged();
        // This is also safe when no pull was running, since onRefreshComplete does nothing in the
        // PULL_TO_REFRESH state.
        ptr.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openEntry(position, itemAction);
    }

    /** Offers the three item actions for the entry at the position. */
    void showActions(final int position) {
        new AlertDialog.Builder(this).setItems(R.array.rss_item_actions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes ItemAction.values(), so rss_item_actions must list the actions in
                // the enum's declared order.
                openEntry(position, ItemAction.values()[which]);
            }
        }).show();
    }

    void openEntry(int position, ItemAction action) {
        if (action == ItemAction.OPEN_LINK_IN_BROWSER) {
            Cursor cursor = (Cursor) adapter.getItem(position);
            try {
                UrlLauncher.openUrl(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
            } catch (ActivityNotFoundException e) {
                // no browser: nothing to open it with
            }
        } else {
            // The reader re-queries by channel and finds the entry by its id, so both values must
            // refer to the same stored rows. The action decides what each page shows.
            startActivity(new Intent(this, RSSContentActivity.class)
                    .putExtra(RSSContentActivity.EXTRA_CHANNEL_ID, channelId)
                    .putExtra(RSSContentActivity.EXTRA_ENTRY_ID, adapter.getItemId(position))
                    .putExtra(RSSContentActivity.EXTRA_ITEM_ACTION, action));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.rss_feed_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            // The refresh item always fetches, unlike the first start, which skips a channel that
            // is already stored.
            refresh(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        getContentResolver().unregisterContentObserver(observer);
        // Passing null detaches the adapter's cursor before the activity goes away.
        adapter.changeCursor(null);
        super.onDestroy();
    }
}
