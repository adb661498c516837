/*
 * A RefreshCallback that calls refresh(true) on the wrapped RssFeed each time a refresh is
 * requested.
 */
package com.mivorio.dev2392.app231134;

final class RssRefreshListener implements RefreshCallback {

	final RssFeed feed;
	RssRefreshListener(RssFeed feed) {
		this.feed = feed;
	}
	
	@Override
	public final void onRefresh() {
		feed.refresh(true);
	}
	
}
