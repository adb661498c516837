package com.mivorio.dev2392.app231134;

/**
 * Same login toggle for TwitterHost3.
 */
final class TwitterToggleListener3 implements RefreshCallback {
	
	final TwitterHost3 twitter;
	
	TwitterToggleListener3(TwitterHost3 twitter)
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
