package com.mivorio.dev2392.app231134;

/**
 * Same login toggle for TwitterHost7.
 */
final class TwitterToggleListener7 implements RefreshCallback {
	
	final TwitterHost7 twitter;
	
	TwitterToggleListener7(TwitterHost7 twitter)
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
