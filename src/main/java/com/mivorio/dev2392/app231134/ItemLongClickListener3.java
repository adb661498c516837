/*
 * Sends the position of a long-pressed list row to the feed screen, which shows that row's
 * actions.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener3 implements AdapterView.OnItemLongClickListener {
	final RssFeed rss;
	ItemLongClickListener3(RssFeed rss) { this.rss = rss; }
	@Override
	public final boolean onItemLongClick(AdapterView<?> lv, View v, int idx, long id) {
		rss.showActions(idx);
		// Returning true tells the list that the long press was handled.
		return true;
	}
}
