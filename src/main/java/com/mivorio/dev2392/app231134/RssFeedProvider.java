/*
 * Maps each URI to a table by its match code. Codes up to CHANNEL use rssfeed_channel and the rest
 * use rssfeed_entry. The single-row codes add an _id=? clause whose argument is the last path
 * segment. query, update and delete share that translation. insert, update and delete then notify
 * either the channels URI or both entry URIs, so observers and cursors on them can reload.
 */
package com.mivorio.dev2392.app231134;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The feeds' channels and entries over RssFeedDbHelper: channels, channels/#, entries, entries/#
 * (whose file is the entry's thumbnail) and entrieslist, the entries newest first.
 */
public final class RssFeedProvider extends ContentProvider {
	private static final String AUTHORITY = "com.mivorio.dev2392.app231134.provider.RSSFeed";
	/**
	 * The order of these codes matters: table, notifyChange and insert treat every code up to
	 * CHANNEL as a channel URI.
	 */
	private static final int CHANNELS = 0, CHANNEL = 1, ENTRIES = 2, ENTRY = 3, ENTRIES_LIST = 4;
	private static final UriMatcher uris = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		uris.addURI(AUTHORITY, "channels", CHANNELS);
		uris.addURI(AUTHORITY, "channels/#", CHANNEL);
		uris.addURI(AUTHORITY, "entries", ENTRIES);
		uris.addURI(AUTHORITY, "entries/#", ENTRY);
		uris.addURI(AUTHORITY, "entrieslist", ENTRIES_LIST);
	}

	private RssFeedDbHelper helper;

	@Override
	public boolean onCreate() {
		helper = new RssFeedDbHelper(getContext());
		return true;
	}

	private static int match(Uri uri) {
		int match = uris.match(uri);
		// A URI outside the five patterns makes every operation throw IllegalArgumentException.
		if (match == UriMatcher.NO_MATCH)
			throw new IllegalArgumentException("Unknown URI " + uri);
		return match;
	}

	private static String table(Uri uri) {
		return match(uri) <= CHANNEL ? "rssfeed_channel" : "rssfeed_entry";
	}

	private static boolean isRow(Uri uri) {
		return match(uri) == CHANNEL || match(uri) == ENTRY;
	}

	private static String where(Uri uri, String selection) {
		// For entries/7 with the selection channel_id=?, the clause becomes (channel_id=?) AND
		// (_id=?), and whereArgs appends "7" after the caller's arguments.
		return isRow(uri) ? DatabaseUtils.concatenateWhere(selection, "_id=?") : selection;
	}

	private static String[] whereArgs(Uri uri, String[] selectionArgs) {
		return isRow(uri) ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] { uri.getLastPathSegment() })
				: selectionArgs;
	}

	private void notifyChange(Uri uri) {
		if (match(uri) <= CHANNEL) {
			getContext().getContentResolver().notifyChange(ChannelColumns.channelsUri, null);
		} else {
			getContext().getContentResolver().notifyChange(EntryColumns.entriesUri, null);
			getContext().getContentResolver().notifyChange(EntryColumns.entriesListUri, null);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Only entrieslist gets a default order. Other URIs return rows in whatever order SQLite
		// yields unless the caller passes one.
		if (sortOrder == null && match(uri) == ENTRIES_LIST)
			sortOrder = "pubdate DESC";
		Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, where(uri, selection),
				whereArgs(uri, selectionArgs), null, null, sortOrder);
		// Registers the cursor on the URI it was asked with, so it can be told to reload when the
		// provider later notifies.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/** An entry already stored for the channel under the same title and link is kept, not added again. */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Copies the caller's values, so removing has_date leaves the caller's object unchanged.
		values = new ContentValues(values);
		values.remove("has_date");
		long id = -1;
		// Only entries are deduplicated; a channel insert always writes a new row.
		if (match(uri) == ENTRIES) {
			Cursor old = db.query(table(uri), new String[] { "_id" }, "channel_id=? AND title=? AND link=?",
					new String[] { values.getAsString("channel_id"), values.getAsString("title"),
							values.getAsString("link") }, null, null, null);
			if (old.moveToFirst())
				id = old.getLong(0);
			old.close();
		}
		// When a matching entry exists, its id is returned instead of a new one, and observers are
		// still notified.
		if (id == -1)
			id = db.insert(table(uri), null, values);
		notifyChange(uri);
		// The URI is built from the collection URI, so inserting through a row URI still returns
		// channels/<id> or entries/<id>.
		return ContentUris.withAppendedId(match(uri) <= CHANNEL ? ChannelColumns.channelsUri : EntryColumns.entriesUri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().update(table(uri), values, where(uri, selection),
				whereArgs(uri, selectionArgs));
		notifyChange(uri);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().delete(table(uri), where(uri, selection), whereArgs(uri, selectionArgs));
		notifyChange(uri);
		return count;
	}

	/** An entry's thumbnail: writing names a cache file in its _data first, when it has none. */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Only a write mode assigns a path. The _data IS NULL clause keeps a path that is already
		// stored, and openFileHelper then opens whatever _data the row holds.
		if (mode.contains("w")) {
			ContentValues values = new ContentValues();
			// The file is named by the row id; for example, entries/12 gives thumb12.jpg in the
			// external cache directory.
			File file = new File(getContext().getExternalCacheDir(), "thumb" + uri.getLastPathSegment() + ".jpg");
			values.put("_data", file.getPath());
			update(uri, values, "_data IS NULL", null);
		}
		return openFileHelper(uri, mode);
	}
}
