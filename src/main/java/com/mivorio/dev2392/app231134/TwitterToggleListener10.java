package com.mivorio.dev2392.app231134;

/**
 * Same login toggle for TwitterHost10.
 */
final class TwitterToggleListener10 implements RefreshCallback {
	
	final TwitterHost10 twitter;
	
	TwitterToggleListener10(TwitterHost10 twitter)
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
