/*
 * Robolectric tests for the RSS feed screen, its list rows, the reader pager, sharing, link
 * handling in the reader's web view, and thumbnails. Most tests start from open(), which launches
 * the feed from the launcher and runs the refresh service by hand, because Robolectric only
 * records started services. After that first refresh the list holds three sample entries. Helpers
 * insert rows straight through the content resolver, render adapter rows as
 * "title|description|date" strings, and turn a row tap into the reader activity it started. The
 * main looper is idled after each step that posts work, so list reloads and fragment changes are
 * in place before the asserts.
 */
package com.mivorio.dev2392.app231134;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RssFeedTest {
    /**
     * The shadow of this application records started services, and runService pops them from it.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** Runs the refresh the screen started. */
    void runService() {
        // getNextStartedService pops the oldest recorded start, so each call consumes exactly one
        // refresh request. It checks that the request asks for the configured feed URL and carries
        // both option extras before running it.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(app.getString(R.string.rss_feed_url), service.getStringExtra(RssService.EXTRA_URL));
        assertTrue(service.hasExtra(RssService.EXTRA_YOUTUBE) && service.hasExtra(RssService.EXTRA_MEDIA_CONTENT));
        // handleIntent runs the service's work synchronously on the test thread. The idle that
        // follows delivers the resulting change notifications, so the list cursor reloads before
        // the caller looks at it.
        Robolectric.buildIntentService(RssService.class, service).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The feed screen opened from the launcher, its first refresh of the sample feed done. */
    RssFeed open() {
        // setup drives create, start and resume; visible attaches the window, so the list is laid
        // out and its adapter can build rows.
        RssFeed feed = Robolectric.buildActivity(RssFeed.class, LauncherTest.tap("RSS Feed")).setup().visible().get();
        runService();
        return feed;
    }

    /**
     * age is in milliseconds before now and sets pubdate. For example, 5 * 60000 gives a row whose
     * date reads "5 minutes ago". The link is built from the title, and thumb and file may be
     * null.
     */
    Uri insert(long channel, String title, String summary, long age, String thumb, String file) {
        ContentValues values = new ContentValues();
        values.put("channel_id", channel);
        values.put("title", title);
        values.put("summary", summary);
        values.put("link", "http://example.com/" + title);
        values.put("pubdate", DateHelper.formatDate(new Date(System.currentTimeMillis() - age)));
        values.put("thumb", thumb);
        values.put("_data", file);
        Uri uri = app.getContentResolver().insert(EntryColumns.entriesUri, values);
        // The idle lets the provider's change notification requery the list's cursor before the
        // caller counts rows.
        shadowOf(Looper.getMainLooper()).idle();
        return uri;
    }

    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Hidden views read as empty text, so a row with a hidden description renders as "Same||5
        // minutes ago".
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    static String row(RssFeed feed, int position) {
        // A null convertView makes the adapter build a fresh row on each call, so the result does
        // not depend on which rows are on screen.
        View row = feed.list.getAdapter().getView(position, null, feed.list);
        return text(row, R.id.entry_title) + "|" + text(row, R.id.entry_description) + "|"
                + text(row, R.id.entry_date);
    }

    /** Taps the row and opens the reader it starts. */
    static RSSContentActivity read(RssFeed feed, int position) {
        // The click goes through the feed's item listener. The activity intent it records is then
        // popped and used to build the reader.
        feed.list.performItemClick(null, position, feed.list.getItemIdAtPosition(position));
        RSSContentActivity reader = Robolectric.buildActivity(RSSContentActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    static RSSContentFragment page(RSSContentActivity reader) {
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) reader.pager.getAdapter();
        // FragmentPagerAdapter tags each fragment "android:switcher:" + pager id + ":" + item id,
        // so this looks up the fragment of the current page by that tag.
        return (RSSContentFragment) reader.getSupportFragmentManager().findFragmentByTag("android:switcher:"
                + R.id.content_pager + ":" + adapter.getItemId(reader.pager.getCurrentItem()));
    }

    /** The page's title, date and web content: the loaded URL, else the HTML shown. */
    static String shown(RSSContentActivity reader) {
        RSSContentFragment page = page(reader);
        ShadowWebView web = shadowOf((WebView) page.webView);
        // The loaded URL is used when there is one, otherwise the data passed to
        // loadDataWithBaseURL.
        return text(page.getView(), R.id.content_title) + "|" + text(page.getView(), R.id.content_date) + "|"
                + (web.getLastLoadedUrl() != null ? web.getLastLoadedUrl() : web.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void refreshedFeedListedAndReloadedOnChangeAndPull() {
        RssFeed feed = open();
        // Three entries come from the first refresh of the sample feed.
        assertEquals(3, feed.list.getCount());
        assertTrue(row(feed, 0).startsWith("Welcome to Mivorio|The news feed is read from the app's own sample.|"));
        // The summary repeats the title, and the expected row shows that description as empty.
        insert(feed.channelId, "Same", "Same", 5 * 60000, null, null);
        insert(feed.channelId, "Older", "Text", 3 * 3600000, null, null);
        // Both inserts show up without another refresh, because insert idles the looper after each
        // one. The newer entry, five minutes old, sorts above the three-hour-old one.
        assertEquals(5, feed.list.getCount());
        assertEquals("Same||5 minutes ago", row(feed, 0));
        assertEquals("Older|Text|3 hours ago", row(feed, 1));

        // New rows above keep the entry read at the top in place; a pull needs the list's top.
        feed.list.setSelection(0);
        // The idle applies the selection before the drag, since a pull only starts at the list's
        // top.
        shadowOf(Looper.getMainLooper()).idle();
        // The pull starts a refresh and a new service start. runService consumes it, and the
        // refreshing state clears once the service has run.
        PullToRefreshTest.pull(feed.ptr, 400);
        assertTrue(feed.ptr.isRefreshing());
        runService();
        assertFalse(feed.ptr.isRefreshing());
    }

    @Test
    public void tapTakesItemActionAndLongPressOffersAll() {
        RssFeed feed = open();
        // Each click records its own started intent, and that intent is popped in the same pass,
        // so each action is checked against its own intent only.
        for (ItemAction action : ItemAction.values()) {
            feed.itemAction = action;
            feed.list.performItemClick(null, 1, feed.list.getItemIdAtPosition(1));
            Intent intent = shadowOf(feed).getNextStartedActivity();
            if (action == ItemAction.OPEN_LINK_IN_BROWSER) {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals("http://example.com/news/refresh.html", intent.getDataString());
            } else {
                assertEquals(RSSContentActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(action, intent.getSerializableExtra(RSSContentActivity.EXTRA_ITEM_ACTION));
            }
        }
        // The long press on row 2 opens a dialog with all three actions. Item 2, counted from
        // zero, is the browser choice, so it opens row 2's link.
        feed.list.getOnItemLongClickListener().onItemLongClick(feed.list, null, 2, 0);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("[Show article, Open link in the app, Open link in the browser]",
                Arrays.toString(dialog.getItems()));
        dialog.clickOnItem(2);
        assertEquals("http://example.com/news/actions.html", shadowOf(feed).getNextStartedActivity().getDataString());
    }

    @Test
    public void readerPagesThroughEntriesOrLoadsLink() {
        RssFeed feed = open();
        // The reader opens on the tapped entry; paging to item 0 then shows the first entry, whose
        // content is HTML.
        RSSContentActivity reader = read(feed, 1);
        assertTrue(shown(reader).matches("Pull down to refresh\\|.*2024.*\\|Pull the list down to fetch the feed again\\."));
        reader.pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(reader).matches("Welcome to Mivorio\\|.*\\|<p>The news feed .*</p>"));

        // An entry without content shows its whole HTML description, not the clipped summary.
        String html = "<p>Body two <b>bold</b></p>" + new String(new char[400]).replace("\0", " more");
        ContentValues description = new ContentValues();
        description.put("description", html);
        // insert returns the new row's Uri, and the update adds the description to it. An age of 0
        // makes the entry newest, so it sits at position 0.
        app.getContentResolver().update(insert(feed.channelId, "Html", "Body two bold", 0, null, null),
                description, null, null);
        assertTrue(shown(read(feed, 0)).endsWith("|" + html));

        // With OPEN_LINK_IN_APP the reader loads the entry's link. After the insert, the entry
        // with actions.html has moved from position 2 to position 3.
        feed.itemAction = ItemAction.OPEN_LINK_IN_APP;
        assertTrue(shown(read(feed, 3)).endsWith("|http://example.com/news/actions.html"));
    }

    @Test
    public void shareItemSendsCurrentEntryToChosenTarget() {
        // One resolve info for a plain text send gives the share provider a single target, which
        // the default button then aims at.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "Mail";
        mail.activityInfo.name = "Mail.Share";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
        RSSContentActivity reader = read(open(), 1);
        // Clicking the action bar's default target button sends the current entry's title as the
        // subject, and its title and link as the text.
        View share = reader.getWindow().getDecorView().findViewById(R.id.abs__default_activity_button);
        share.performClick();
        Intent sent = shadowOf(reader).getNextStartedActivity();
        assertEquals(new ComponentName("Mail", "Mail.Share"), sent.getComponent());
        assertEquals("Pull down to refresh", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Pull down to refresh http://example.com/news/refresh.html",
                sent.getStringExtra(Intent.EXTRA_TEXT));
        // After paging, the share text follows the page now shown rather than the one first
        // opened.
        reader.pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        share.performClick();
        assertTrue(shadowOf(reader).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Welcome to Mivorio http://"));
    }

    @Test
    public void contentLinksGoToOtherAppsAndAssetsLoadInPlace() {
        RSSContentActivity reader = read(open(), 0);
        WebView web = page(reader).webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // For each of these schemes the client returns true and starts an activity with the URL as
        // its data.
        for (String url : new String[] { "tel:123", "mailto:a@example.com", "geo:0,0", "market://details?id=x" }) {
            assertTrue(client.shouldOverrideUrlLoading(web, url));
            assertEquals(url, shadowOf(reader).getNextStartedActivity().getDataString());
        }
        // The hit-test result is set to an anchor tap before the asset link is handled. That link
        // then loads inside the web view, and no activity starts.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, null));
        client.shouldOverrideUrlLoading(web, "file:///android_asset/page.html");
        assertEquals("file:///android_asset/page.html", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(reader).getNextStartedActivity());
        // An http link also leaves the reader: the expected result is an activity started with
        // that URL.
        client.shouldOverrideUrlLoading(web, "http://example.com/other.html");
        assertEquals("http://example.com/other.html", shadowOf(reader).getNextStartedActivity().getDataString());
    }

    @Test
    public void thumbnailReadFromProviderOrDefaultImage() throws Exception {
        // The inline executor runs AsyncTasks on the calling thread, so thumbnail loads finish
        // during getView and the idle.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        File png = new File(app.getCacheDir(), "thumb.png");
        // A real 8x8 PNG in the cache dir gives the _data column a file that can be decoded.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        insert(1, "Pictured", "", 0, "http://example.com/t.png", png.getPath());
        // This entry has a thumb URL but no file, and it is one minute older, so it comes second.
        insert(1, "Missing", "", 60000, "http://example.com/gone.png", null);
        Activity activity = Robolectric.setupActivity(Activity.class);
        ListView list = new ListView(activity);
        Cursor cursor = app.getContentResolver().query(EntryColumns.entriesListUri, null, null, null, null);
        // The adapter is built directly on a query of the list URI, with no feed screen involved.
        RSSEntryAdapter adapter = new RSSEntryAdapter(activity, cursor, list, (byte) 0);
        ImageView pictured = adapter.getView(0, null, list).findViewById(R.id.thumbnail);
        ImageView missing = adapter.getView(1, null, list).findViewById(R.id.thumbnail);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pictured.getDrawable() instanceof BitmapDrawable);
        // The entry without a file falls back to the default drawable resource.
        assertEquals(R.drawable.rss_feed_default, shadowOf(missing.getDrawable()).getCreatedFromResId());
        cursor.close();
    }
}
