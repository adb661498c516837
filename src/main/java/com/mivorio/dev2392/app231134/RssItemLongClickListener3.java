/*
 * A long press on a row calls RssFeed.showActions with that position; returning true marks the
 * press consumed for the adapter view.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;
import android.widget.AdapterView;

final class RssItemLongClickListener3 implements AdapterView.OnItemLongClickListener {

	final RssFeed feed;
	RssItemLongClickListener3(RssFeed rssFeed) {
		this.feed = rssFeed;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		this.feed.showActions(position);
		return true;
	}

}
