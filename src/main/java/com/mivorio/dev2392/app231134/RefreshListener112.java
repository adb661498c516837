package com.mivorio.dev2392.app231134;

// Passes refresh requests on to the feed screen
final class RefreshListener112 implements RefreshCallback {
    final RssFeedScreen11 feed;

    RefreshListener112(RssFeedScreen11 feed) {
        this.feed = feed;
    }

    @Override
    public final void onRefresh() {
        // Always passes true; the flag's meaning is decided by the feed screen.
        feed.refreshFeed(true);
    }
}
