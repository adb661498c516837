package com.mivorio.dev2392.app231134;

// Passes refresh requests on to the feed screen
final class RefreshListener102 implements RefreshCallback {
    final RssFeed feed;

    RefreshListener102(RssFeed feed) {
        this.feed = feed;
    }

    @Override
    public final void onRefresh() {
        // Always passes true; the flag's meaning is decided by the feed screen.
        feed.refresh(true);
    }
}
