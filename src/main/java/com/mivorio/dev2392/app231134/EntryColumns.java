/*
 * Holds the content URIs for the entries table and for the entries list, and inherits the _ID
 * column name from BaseColumns.
 */
package com.mivorio.dev2392.app231134;

import android.net.Uri;
import android.provider.BaseColumns;

public final class EntryColumns implements BaseColumns {
	
	public static final Uri entriesUri = Uri
			.parse("content://com.mivorio.dev2392.app231134.provider.RSSFeed/entries");
	
	public static final Uri entriesListUri = Uri
			.parse("content://com.mivorio.dev2392.app231134.provider.RSSFeed/entrieslist");
}
