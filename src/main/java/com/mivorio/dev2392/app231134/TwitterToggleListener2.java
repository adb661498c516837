package com.mivorio.dev2392.app231134;

/**
 * Same login toggle for TwitterHost2.
 */
final class TwitterToggleListener2 implements RefreshCallback {
	
	final TwitterHost2 twitter;
	
	TwitterToggleListener2(TwitterHost2 twitter)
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
