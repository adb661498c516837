/*
 * Opens a cursor on the entries of the channel named in the intent, and the provider orders them
 * newest first because no sort order is passed. RSSContentPagerAdapter pages through that cursor,
 * starting at the row whose _id equals EXTRA_ENTRY_ID. The activity is the share provider's
 * AvailabilityCheck. Each page change invalidates the menu, and onPrepareOptionsMenu builds a
 * share intent from the title and link at the cursor's current row. The cursor belongs to this
 * activity and is closed in onDestroy.
 */
package com.mivorio.dev2392.app231134;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The article reader: pages through a channel's entries, newest first, opened at the chosen one.
 */
public class RSSContentActivity extends SherlockFragmentActivity implements AvailabilityCheck {
    static final String EXTRA_CHANNEL_ID = "channel_id";
    static final String EXTRA_ENTRY_ID = "entry_id";
    static final String EXTRA_ITEM_ACTION = "item_action";

    /** SHOW_RSS_CONTENT: the fragments show the entry; OPEN_LINK_IN_APP: they load its link. */
    ItemAction itemAction;
    /**
     * Shared with the pager adapter and with isAvailable, which both reposition it; it is closed
     * in onDestroy.
     */
    Cursor cursor;
    ViewPager pager;
    ShareActionProvider shareProvider;

    /** The entry's content, or its description when it has none. */
    static String getDescription(Cursor cursor) {
        String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
        // A null or empty content falls back to description, which may itself be null.
        return content != null && !content.equals("") ? content
                : cursor.getString(cursor.getColumnIndexOrThrow("description"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_content);
        ActivityHelper.configureActionBar(getSupportActionBar());

        itemAction = (ItemAction) getIntent().getSerializableExtra(EXTRA_ITEM_ACTION);
        // A missing channel id is passed as -1.
        cursor = getContentResolver().query(EntryColumns.entriesListUri, null, "channel_id=?",
                new String[] { String.valueOf(getIntent().getLongExtra(EXTRA_CHANNEL_ID, -1)) }, null);
        pager = (ViewPager) findViewById(R.id.content_pager);
        pager.setAdapter(new RSSContentPagerAdapter(this, this, getSupportFragmentManager(), cursor));
        long entryId = getIntent().getLongExtra(EXTRA_ENTRY_ID, -1);
        // The loop stops when moveToPosition fails past the last row, leaving the cursor after the
        // end. With no matching _id, the pager stays on page 0.
        for (int i = 0; cursor.moveToPosition(i); i++) {
            if (cursor.getLong(cursor.getColumnIndexOrThrow("_id")) == entryId) {
                pager.setCurrentItem(i, false);
            }
        }
        // The share item sends the entry on the current page.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                supportInvalidateOptionsMenu();
            }
        });
    }

    /** Whether the current page has an entry; moves the cursor to it. */
    @Override
    public boolean isAvailable() {
        // Moving the cursor is a side effect here, so any read that follows sees the current
        // page's row. On an empty cursor this returns false.
        return cursor.moveToPosition(pager.getCurrentItem());
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return id == 0 ? DialogHelper.createDialog(this) : super.onCreateDialog(id);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        if (id == 0) {
            DialogHelper.prepareDialog(dialog);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.rss_content_options_menu, menu);
        ActivityHelper.inflateMenus(getSupportMenuInflater(), menu);
        // The menu is created before onPrepareOptionsMenu runs, so shareProvider is already set
        // when it is read there.
        shareProvider = (ShareActionProvider) menu.findItem(R.id.menu_share).getActionProvider();
        shareProvider.setAvailabilityCheck(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Visibility follows the provider. The share intent is rebuilt only while the item is
        // shown, from the title and link at the cursor's current row, joined by a space.
        if (menu.findItem(R.id.menu_share).setVisible(shareProvider.isVisible()).isVisible()) {
            String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            shareProvider.setShareIntent(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT,
                            title + " " + cursor.getString(cursor.getColumnIndexOrThrow("link"))));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ActivityHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, while the cursor is still this activity's to release.
        cursor.close();
        super.onDestroy();
    }
}
