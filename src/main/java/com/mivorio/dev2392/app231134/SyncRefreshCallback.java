/*
 * Answers each refresh request by calling refresh(true) on the RssFeed it was given.
 */
package com.mivorio.dev2392.app231134;

final class SyncRefreshCallback implements RefreshCallback {
    final RssFeed owner;

    SyncRefreshCallback(RssFeed owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        this.owner.refresh(true);
    }
}
