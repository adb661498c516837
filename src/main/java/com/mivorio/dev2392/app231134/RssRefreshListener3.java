/*
 * Every refresh request from this callback runs refresh(true) on the stored RssFeed.
 */
package com.mivorio.dev2392.app231134;

final class RssRefreshListener3 implements RefreshCallback {

	final RssFeed feed;
	RssRefreshListener3(RssFeed feed) {
		this.feed = feed;
	}
	
	@Override
	public final void onRefresh() {
		feed.refresh(true);
	}
	
}
