/*
 * Answers each refresh request by calling the owning feed's refresh with true.
 */
package com.mivorio.dev2392.app231134;

final class FeedRefreshCallback implements RefreshCallback {
	final RssFeed owner;

	FeedRefreshCallback(RssFeed owner){
		this.owner = owner;
	}

	@Override
	public final void onRefresh(){
		owner.refresh(true);
	}
}
