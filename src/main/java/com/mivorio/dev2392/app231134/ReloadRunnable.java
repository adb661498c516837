/*
 * Reloads the owning observer's feed entries and then refreshes its list, in that order.
 */
package com.mivorio.dev2392.app231134;

final class ReloadRunnable implements Runnable {
	final FeedObserver owner;

	ReloadRunnable(FeedObserver owner){
		this.owner = owner;
	}

	@Override
	public final void run(){
		owner.feed.reloadEntries();
		owner.feed.refreshList();
	}
}
