/*
 * Each onRefresh call forwards to the wrapped RssFeed as refresh(true).
 */
package com.mivorio.dev2392.app231134;

final class RssRefreshListener2 implements RefreshCallback {

	final RssFeed feed;
	RssRefreshListener2(RssFeed feed) {
		this.feed = feed;
	}
	
	@Override
	public final void onRefresh() {
		feed.refresh(true);
	}
	
}
