package com.mivorio.dev2392.app231134;

/**
 * Same login toggle for TwitterHost6.
 */
final class TwitterToggleListener6 implements RefreshCallback {
	
	final TwitterHost6 twitter;
	
	TwitterToggleListener6(TwitterHost6 twitter)
	{
		this.twitter = twitter;	
	}

	@Override
	public final void onRefresh() {
		if (twitter.session.isLoggedIn())
			twitter.logout();
		else
			twitter.login();
	}
	
}
