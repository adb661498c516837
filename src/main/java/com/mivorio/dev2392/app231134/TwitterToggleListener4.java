package com.mivorio.dev2392.app231134;

/**
 * Same login toggle for TwitterHost4.
 */
final class TwitterToggleListener4 implements RefreshCallback {
	
	final TwitterHost4 twitter;
	
	TwitterToggleListener4(TwitterHost4 twitter)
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
