package com.mivorio.dev2392.app231134;

/**
 * Same login toggle for TwitterHost9.
 */
final class TwitterToggleListener9 implements RefreshCallback {
	
	final TwitterHost9 twitter;
	
	TwitterToggleListener9(TwitterHost9 twitter)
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
