/*
 * Opens the SQLite database of channels and entries, creating or upgrading its two tables. Each
 * construction first trims channels with over 200 entries and deletes the stored files of the
 * removed rows. An upgrade from version 1 to 2 only adds the media_link column. Any other upgrade
 * drops both tables, empties the cache directory on external storage and recreates the schema.
 */
package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Environment;

import java.io.File;

final class RssFeedDbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "rssfeed.db";
	/**
	 * Raising this triggers onUpgrade, and only the 1-to-2 step keeps existing rows.
	 */
	private static final int DATABASE_VERSION = 2;

	private static void deleteCachedFiles() {
		File file = new File(Environment.getExternalStorageDirectory()+"/Android/data/com.mivorio.dev2392.app231134/cache");
		if (file.isDirectory()){
			String[] files = file.list();
			for (int i=0;i<files.length;i++)
				new File(file,files[i]).delete();
		}
	}

	/** Trims each channel holding more than 200 entries down to its newest 100. */
	private void pruneOldEntries(){
		SQLiteDatabase db = getWritableDatabase();
		Cursor channels = db.rawQuery("SELECT * FROM rssfeed_channel", null);
		Cursor old = null;

		if (channels != null && channels.moveToFirst()){
			do {
				// Column 0 is read as the channel's _id, the first column in its CREATE statement.
				long id = channels.getLong(0);
				SQLiteStatement getnumrows = db.compileStatement(
					"SELECT COUNT(*) FROM rssfeed_entry WHERE channel_id="+id);
				long numrows = getnumrows.simpleQueryForLong();
				getnumrows.close();
				// A channel with 250 entries keeps its 100 newest by pubdate and loses 150. One
				// with exactly 200 is left untouched.
				if (numrows>200){
					if (old != null) old.close();
					// LIMIT -1 OFFSET 100 selects every row after the 100 newest. pubdate is TEXT,
					// so rows are ordered by string comparison.
					old = db.rawQuery(
						"SELECT * FROM rssfeed_entry WHERE _id in( SELECT _id FROM rssfeed_entry WHERE channel_id="+id+" ORDER BY pubdate DESC LIMIT -1 OFFSET 100)", null);
					// delete the stored files of the entries being removed
					if (old.moveToFirst())
						do {
							// Only rows with a non-null _data path have a file to delete.
							int index = old.getColumnIndex("_data");
							if (index != -1 && !old.isNull(index)) {
								String name = old.getString(index);
								File f = new File(name);
								if (f.exists())
									f.delete();
							}
						} while (old.moveToNext());
					// The same subquery deletes the rows once their files are gone.
					db.execSQL("DELETE FROM rssfeed_entry WHERE _id in( SELECT _id FROM rssfeed_entry WHERE channel_id="+id+" ORDER BY pubdate DESC LIMIT -1 OFFSET 100)");
				}
			} while (channels.moveToNext());
		}

		// The cursor of the last pruned channel is closed here; earlier ones are closed in the loop
		// before the next query.
		if (channels != null) channels.close();
		if (old != null) old.close();
	}

	RssFeedDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// Pruning runs on every construction. getWritableDatabase opens the database first,
		// running onCreate or onUpgrade when needed.
		pruneOldEntries();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE rssfeed_channel (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "title TEXT UNIQUE,"
				+ "link TEXT UNIQUE,"
				+ "last_update TEXT"
				+");");

		db.execSQL("CREATE TABLE rssfeed_entry (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "channel_id INTEGER,"
				+ "title TEXT,"
				+ "description TEXT,"
				+ "summary TEXT,"
				+ "content TEXT,"
				+ "link TEXT,"
				+ "pubdate TEXT,"
				+ "updated TEXT,"
				+ "author TEXT,"
				+ "thumb TEXT,"
				+ "has_been_read boolean,"
				+ "media_link TEXT,"
				+ "_data TEXT"
				+ ");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		assert(newVersion==2);
		if ((oldVersion==1)&&(newVersion==2)){
			try {
				// An SQLException here is swallowed, for example when the column already exists.
				db.execSQL("ALTER TABLE rssfeed_entry ADD COLUMN media_link TEXT");
			}
			catch (SQLException e) {
			}
		} else {
			db.execSQL("DROP TABLE IF EXISTS rssfeed_channel");
			db.execSQL("DROP TABLE IF EXISTS rssfeed_entry");
			deleteCachedFiles();
			onCreate(db);
		}
	}

}
