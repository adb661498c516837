/*
 * Passes a long press on a list row to RssFeed.showActions with the row position. It returns true
 * so the adapter view treats the press as consumed.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;
import android.widget.AdapterView;

final class RssItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final RssFeed feed;
	RssItemLongClickListener(RssFeed rssFeed) {
		this.feed = rssFeed;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		this.feed.showActions(position);
		return true;
	}

}
