package com.mivorio.dev2392.app231134;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the feed's data and has the screen reload its entries on the main thread.
 */
final class FeedObserver extends ContentObserver {
	final RssFeed feed;
	private final Handler handler;

	FeedObserver(RssFeed feed, Handler handler) {
		// The handler is given to super, so onChange arrives on its thread.
		super(handler);
		this.feed = feed;
		this.handler = handler;
	}

	@Override
	public final void onChange(boolean selfChange) {
		// Posted even though onChange already runs there, so the reload runs as a later message.
		handler.post(new ReloadRunnable(this));
	}
}
