/*
 * Each refresh callback flips the host's login state: a logged-in session leads to logout, and any
 * other state leads to login.
 */
package com.mivorio.dev2392.app231134;

/**
 * Same login toggle for TwitterHost.
 */
final class TwitterToggleListener10 implements RefreshCallback {
	
	final TwitterHost twitter;
	
	TwitterToggleListener10(TwitterHost twitter)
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
