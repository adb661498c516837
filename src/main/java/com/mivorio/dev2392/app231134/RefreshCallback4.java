package com.mivorio.dev2392.app231134;

/**
 * Forwards refresh callbacks to the feed screen.
 */
final class RefreshCallback4 implements RefreshCallback {
    final RssFeed rss;
    RefreshCallback4(RssFeed rss) { this.rss = rss; }
	@Override
	public final void onRefresh() {
		// Passes true to refresh, so a pull-to-refresh always goes through this one call.
		rss.refresh(true);
	}
}
