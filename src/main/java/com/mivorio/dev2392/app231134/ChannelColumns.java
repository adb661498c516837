/*
 * Holds the content URI for the channels table and inherits the standard _ID column name from
 * BaseColumns.
 */
package com.mivorio.dev2392.app231134;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ChannelColumns implements BaseColumns {
	
	public static final Uri channelsUri = Uri
			.parse("content://com.mivorio.dev2392.app231134.provider.RSSFeed/channels");
}
