/*
 * Forwards each refresh request to the owning feed as refresh(true).
 */
package com.mivorio.dev2392.app231134;

final class SecondFeedRefreshCallback implements RefreshCallback {
	final RssFeed owner;

	SecondFeedRefreshCallback(RssFeed owner){
		this.owner = owner;
	}

	@Override
	public final void onRefresh(){
		owner.refresh(true);
	}
}
