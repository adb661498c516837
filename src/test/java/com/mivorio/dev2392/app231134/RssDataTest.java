/*
 * Tests the feed pipeline end to end. RssService refreshes from local file URLs, its entries land
 * in the content provider, and the stored rows are read back as joined strings. Further cases
 * cover xml:base link resolution, both date formats and relative dates, the pruning done when
 * RssFeedDbHelper opens, and the upgrade of a version 1 table. Files, images included, are written
 * to a temporary folder that is removed after each test.
 */
package com.mivorio.dev2392.app231134;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RssDataTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();
    final ContentResolver resolver = app.getContentResolver();

    /**
     * Opening tags shared by the RSS cases, declaring the content and media prefixes that the
     * items use.
     */
    static final String RSS = "<rss xmlns:content='http://purl.org/rss/1.0/modules/content/'"
            + " xmlns:media='http://search.yahoo.com/mrss/'><channel>";

    /** A local file URL holding the text, or an image when the text is null. */
    String file(String name, String text) throws Exception {
        File f = dir.newFile(name);
        if (text == null) {
            // A blank 300 by 200 PNG, so thumb and enclosure downloads have a real image to read.
            ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", f);
        } else {
            FileOutputStream out = new FileOutputStream(f);
            out.write(text.getBytes("UTF-8"));
            out.close();
        }
        // A file: URL, which RssService opens through java.net.URL like any remote feed.
        return f.toURI().toString();
    }

    void refresh(String url) {
        // The channel title is News, and the YouTube and media content flags stay off.
        refresh(new Intent(app, RssService.class).putExtra(RssService.EXTRA_URL, url)
                .putExtra(RssService.EXTRA_CHANNEL, "News"));
    }

    void refresh(Intent intent) {
        // Runs onHandleIntent on the test thread; the idle then runs the toast posted to the main
        // looper.
        Robolectric.buildIntentService(RssService.class, intent).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored entries, newest first, as "column=value" joined by "|" per the columns given. */
    ArrayList<String> entries(String... columns) {
        ArrayList<String> rows = new ArrayList<String>();
        // No sort order is passed, so rows come in the provider's own order.
        Cursor c = resolver.query(EntryColumns.entriesListUri, columns, null, null, null);
        while (c.moveToNext()) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < columns.length; i++) {
                row.append(i == 0 ? "" : "|").append(c.getString(i));
            }
            rows.add(row.toString());
        }
        c.close();
        return rows;
    }

    @Test
    public void sampleFeedFillsProvider() {
        refresh(app.getString(R.string.rss_feed_url));
        // A second refresh of the same feed adds no rows: three entries remain.
        refresh(app.getString(R.string.rss_feed_url));
        assertEquals(3, entries("_id").size());
        assertEquals("Welcome to Mivorio|http://example.com/news/welcome.html|2024-05-06T09:00:00Z",
                entries("title", "link", "pubdate").get(0));
        Cursor c = resolver.query(ChannelColumns.channelsUri, null, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("News", c.getString(c.getColumnIndex("title")));
        // RssService sets last_update only after a refresh succeeds.
        assertFalse(c.getString(c.getColumnIndex("last_update")).isEmpty());
        c.close();
    }

    @Test
    public void failingDownloadShowsToast() {
        final boolean[] notified = { false };
        // Passing true for descendants means a change on any URI under the channels URI counts.
        resolver.registerContentObserver(ChannelColumns.channelsUri, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                notified[0] = true;
            }
        });
        // The missing file makes download throw, which sends RssService into its catch block: a
        // toast plus a channel notification.
        refresh("file:///nonexistent/feed.xml");
        assertTrue(notified[0]);
        assertEquals(app.getString(R.string.rss_refresh_failed), ShadowToast.getTextOfLatestToast());
        // Download fails before channelId runs, so no channel and no entries are written.
        assertEquals(0, entries("_id").size());
    }

    @Test
    public void rssItemsStoredWithSummaryAndThumb() throws Exception {
        String thumb = file("t.bin", null), enclosure = file("e.bin", null);
        refresh(file("rss.xml", RSS + "<item><title>One</title><link>/posts/one.html</link>"
                + "<pubDate>Mon, 06 May 2024 10:00:00 GMT</pubDate>"
                + "<content:encoded><![CDATA[<p>Hello <b>world</b></p>]]></content:encoded>"
                + "<media:thumbnail url='" + thumb + "'/></item>"
                + "<item><title>Two</title><pubDate>Sun, 05 May 2024 10:00:00 GMT</pubDate>"
                + "<description>Plain</description>"
                + "<enclosure type='image/png' url='" + enclosure + "' length='1'/></item>"
                + "<item><title>Three</title><pubDate>Sat, 04 May 2024 10:00:00 GMT</pubDate>"
                + "<description>&lt;img src='x'/&gt; Text</description></item>"
                + "</channel></rss>"));
        ArrayList<String> rows = entries("title", "link", "summary", "content", "thumb");
        // The relative link loses its leading slash, the summary is the encoded HTML without tags,
        // and the media thumbnail's URL becomes the thumb.
        assertEquals("One|posts/one.html|Hello world|<p>Hello <b>world</b></p>|" + thumb, rows.get(0));
        // Without content:encoded, the description becomes the summary and content stays empty;
        // the image enclosure supplies the thumb.
        assertEquals("Two||Plain||" + enclosure, rows.get(1));
        // An image in the text that cannot be read leaves no thumb.
        assertEquals("Three||Text||", rows.get(2));

        Cursor c = resolver.query(EntryColumns.entriesListUri, new String[] { "_id" }, null, null, null);
        c.moveToFirst();
        // The first listed entry has a stored file, and its stream is not empty.
        InputStream in = resolver.openInputStream(ContentUris.withAppendedId(EntryColumns.entriesUri, c.getLong(0)));
        assertTrue(in.read() != -1);
        c.close();
    }

    @Test
    public void atomFeedWithXmlBaseLinksAndYoutubeGroup() throws Exception {
        String thumb = file("y.bin", null);
        // The xml:base values of the feed and the entry combine: 'posts/' against …/blog/index.xml
        // gives …/blog/posts/, so a.html resolves under it.
        String url = file("atom.xml", "<feed xmlns='http://www.w3.org/2005/Atom'"
                + " xmlns:media='http://search.yahoo.com/mrss/' xmlns:yt='http://gdata.youtube.com/schemas/2007'"
                + " xml:base='http://example.com/blog/index.xml'>"
                + "<entry xml:base='posts/'><title>Post</title><summary>Sum</summary>"
                + "<link rel='alternate' type='text/html' href='a.html'/>"
                + "<link rel='self' type='application/atom+xml' href='a.xml'/>"
                + "<link rel='enclosure' type='text/html' href='b.html'/>"
                + "<published>2024-05-06T12:00:00+02:00</published></entry>"
                + "<entry><title>Video</title><updated>2024-05-01T10:00:00Z</updated><media:group>"
                + "<media:thumbnail url='" + thumb + "'/>"
                + "<media:content url='rtsp://v/1' yt:format='1'/><media:content url='http://v/5' yt:format='5'/>"
                + "<media:description>About</media:description>"
                + "<yt:uploaded>2024-05-05T10:00:00.000Z</yt:uploaded></media:group></entry></feed>");
        // Only the YouTube flag is set; no channel title is passed.
        refresh(new Intent(app, RssService.class).putExtra(RssService.EXTRA_URL, url)
                .putExtra(RssService.EXTRA_YOUTUBE, true));
        // Post, dated 05-06, comes before Video, dated 05-05. In the media group, the yt:format 5
        // content becomes media_link and the rtsp one is not kept.
        ArrayList<String> rows = entries("title", "link", "summary", "pubdate", "media_link", "thumb");
        // Only the alternate link is kept, and the +02:00 time is normalised to UTC, so 12:00
        // becomes 10:00Z.
        assertEquals("Post|http://example.com/blog/posts/a.html|Sum|2024-05-06T10:00:00Z||", rows.get(0));
        // Without a published date the entry's last updated one stands in.
        assertEquals("Video||About|2024-05-05T10:00:00Z|http://v/5|" + thumb, rows.get(1));
    }

    @Test
    public void linksResolveAgainstXmlBase() {
        // This entry is used only for setField; the test reads its fields directly.
        RssEntry entry = new RssEntry(resolver, 1, false);
        entry.setField("feed_xmlbase", "http://example.com");
        entry.setField("xmlbase", "posts/");
        entry.setField("link", "a.html");
        assertEquals("http://example.com/posts/a.html", entry.link);
        entry.setField("link", "https://example.org/b.html");
        entry.setField("media_link", "https://example.org/b.mp3");
        // Absolute URLs are kept as given, for link and media_link alike.
        assertEquals("https://example.org/b.html", entry.link);
        assertEquals("https://example.org/b.mp3", entry.mediaLink);
    }

    @Test
    public void datesInBothFormats() {
        Date date = DateHelper.parseDate("Mon, 06 May 2024 12:00:00 +0200");
        // An RFC 822 date without a weekday and an ISO date with a fraction parse to the same
        // instant, since 12:00 +0200 equals 10:00 GMT; the .250 fraction is dropped.
        assertEquals(date, DateHelper.parseDate("06 May 2024 10:00:00 GMT"));
        assertEquals(date, DateHelper.parseDate("2024-05-06T12:00:00.250+02:00"));
        // formatDate writes UTC with whole seconds, and parsing that text gives the same Date
        // back.
        assertEquals("2024-05-06T10:00:00Z", DateHelper.formatDate(date));
        assertEquals(date, DateHelper.parseDate(DateHelper.formatDate(date)));
        assertNull(DateHelper.parseDate("yesterday"));
        RssEntry entry = new RssEntry(resolver, 1, false);
        entry.setField("pubdate", "yesterday");
        // A pubdate that cannot be parsed is stored as an empty string.
        assertEquals("", entry.pubDate);

        // One second later reads "1 second ago", and 300000 ms later reads "5 minutes ago".
        assertEquals("1 second ago", DateHelper.formatRelativeDate(app, date, new Date(date.getTime() + 1000)));
        assertEquals("5 minutes ago", DateHelper.formatRelativeDate(app, date, new Date(date.getTime() + 300000)));
        // 90000000 ms is 25 hours, so the text starts with "1 day ago - " and goes on with more.
        assertTrue(DateHelper.formatRelativeDate(app, date, new Date(date.getTime() + 90000000)).startsWith("1 day ago - "));
        // A date in the future falls back to text that contains the year.
        assertTrue(DateHelper.formatRelativeDate(app, date, new Date(date.getTime() - 1000)).contains("2024"));
    }

    @Test
    public void channelOver200EntriesPrunedToNewest100WithFiles() throws Exception {
        // Rows go straight into the tables, bypassing the provider, with pubdates one minute apart
        // from the epoch: entry i is dated at minute i.
        SQLiteDatabase db = new RssFeedDbHelper(app).getWritableDatabase();
        db.execSQL("INSERT INTO rssfeed_channel (title) VALUES ('c')");
        for (int i = 0; i < 201; i++) {
            ContentValues values = new ContentValues();
            values.put("channel_id", 1);
            values.put("pubdate", DateHelper.formatDate(new Date(i * 60000L)));
            // The oldest entry has no stored file.
            values.put("_data", i == 0 ? null : dir.newFile("f" + i).getPath());
            db.insert("rssfeed_entry", null, values);
        }
        // Opening a new helper runs the pruning: 201 entries is over 200, so only the newest 100,
        // i from 101 to 200, remain.
        new RssFeedDbHelper(app);
        assertEquals(100, entries("_id").size());
        // f100 belonged to a pruned entry and is deleted with it; entry 0's null _data does not
        // stop the pruning.
        assertFalse(new File(dir.getRoot(), "f100").exists());
        assertTrue(new File(dir.getRoot(), "f101").exists());
    }

    @Test
    public void upgradeFromVersion1KeepsEntries() {
        // An in-memory database holding a version 1 entries table with one row.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE rssfeed_entry (_id INTEGER PRIMARY KEY, title TEXT)");
        db.execSQL("INSERT INTO rssfeed_entry (title) VALUES ('kept')");
        new RssFeedDbHelper(app).onUpgrade(db, 1, 2);
        // The query fails if media_link is missing, so it proves that the upgrade added the column
        // and kept the existing row.
        Cursor c = db.rawQuery("SELECT title, media_link FROM rssfeed_entry", null);
        assertTrue(c.moveToFirst());
        assertEquals("kept", c.getString(0));
        c.close();
    }
}
