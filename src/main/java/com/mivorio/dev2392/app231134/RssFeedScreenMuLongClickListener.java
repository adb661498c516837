/*
 * Sends a long press on a list row to the feed screen's showActions with that row's position.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;
import android.widget.AdapterView;

final class RssFeedScreenMuLongClickListener implements AdapterView.OnItemLongClickListener {
	final RssFeed screen;

	RssFeedScreenMuLongClickListener(RssFeed mu) {
		screen = mu;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		screen.showActions(position);
		// Returning true consumes the long click.
		return true;
	}
}
