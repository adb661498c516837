package com.mivorio.dev2392.app231134;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Refreshes one feed off the main thread: downloads it, parses its items into the entries of its
 * channel and records the channel's last update. A failure is shown as a toast.
 */
public class RssService extends IntentService {
	// Start with an Intent for RssService: EXTRA_URL the feed's address, EXTRA_CHANNEL its title; optional booleans EXTRA_YOUTUBE, EXTRA_MEDIA_CONTENT.
	static final String EXTRA_URL = "url";
	static final String EXTRA_CHANNEL = "channel";
	static final String EXTRA_YOUTUBE = "youtube";
	static final String EXTRA_MEDIA_CONTENT = "media_content";
	// Feeds shipped with the app are read from its assets.
	private static final String ASSETS = "file:///android_asset/";

	/**
	 * Toasts must be shown from the main thread, and onHandleIntent runs on the service's worker
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public RssService() {
		super("RssService");
	}

	private byte[] download(String url) throws Exception {
		InputStream in = url.startsWith(ASSETS) ? getAssets().open(url.substring(ASSETS.length()))
				: new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;)
			out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}

	/**
	 * Only the root element decides: feed means Atom, and any other root is read as RSS. A
	 * document that does not start with an element throws, which counts as a failed refresh.
	 */
	private static boolean isAtom(byte[] feed) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new ByteArrayInputStream(feed), null);
		parser.nextTag();
		return parser.getName().equals("feed");
	}

	/** The id of the channel stored under the feed's address, added when there is none. */
	private static long channelId(ContentResolver resolver, String title, String url) {
		// Channels are matched on their link, so refreshing the same address reuses one row. The
		// title is only written when the row is added.
		Cursor cursor = resolver.query(ChannelColumns.channelsUri, new String[] { "_id" }, "link=?",
				new String[] { url }, null);
		try {
			if (cursor.moveToFirst())
				return cursor.getLong(0);
		} finally {
			cursor.close();
		}
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("link", url);
		return ContentUris.parseId(resolver.insert(ChannelColumns.channelsUri, values));
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String url = intent.getStringExtra(EXTRA_URL);
		boolean mediaContent = intent.getBooleanExtra(EXTRA_MEDIA_CONTENT, false);
		ContentResolver resolver = getContentResolver();
		try {
			// Downloading first means a feed that cannot be fetched adds no channel.
			byte[] feed = download(url);
			long channel = channelId(resolver, intent.getStringExtra(EXTRA_CHANNEL), url);
			ItemRules root = isAtom(feed) ? new AtomItemRules() : new RssItemRules(mediaContent);
			ArrayList<XmlRule> rules = new ArrayList<XmlRule>();
			new FeedRules().addItemRules(rules, root, true, intent.getBooleanExtra(EXTRA_YOUTUBE, false),
					mediaContent);
			new XmlRuleParser(rules).parse(new ByteArrayInputStream(feed), new RssEntry(resolver, channel, true));
			ContentValues values = new ContentValues();
			// Reached only when the whole feed parsed, so a failure leaves the previous update
			// time in place.
			values.put("last_update", DateHelper.currentDate());
			resolver.update(ContentUris.withAppendedId(ChannelColumns.channelsUri, channel), values, null, null);
		} catch (Exception e) {
			handler.post(new ToastRunnable(this, getString(R.string.rss_refresh_failed)));
			// The feed screen reloads on this, which ends its pull-to-refresh.
			resolver.notifyChange(ChannelColumns.channelsUri, null);
		}
	}
}
