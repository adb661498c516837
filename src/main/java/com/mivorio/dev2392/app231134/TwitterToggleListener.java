/*
 * Each refresh callback logs the TwitterHost out when its session reports logged in, and otherwise
 * calls login.
 */
package com.mivorio.dev2392.app231134;

final class TwitterToggleListener implements RefreshCallback {
	
	final TwitterHost twitter;
	
	TwitterToggleListener(TwitterHost twitter)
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
