/*
 * Animates a header scroll from fromY to toY over about 190 ms. It reposts itself on the given
 * Handler every 16 ms, eases with an accelerate-decelerate curve, and passes each value to the
 * owner's setHeaderScroll. cancel stops the reposting and removes any pending run.
 */
package com.mivorio.dev2392.app231134;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
	
private int currentScroll;
private final Interpolator interpolator;
private long startTime;
private final int fromY;
private final Handler handler;
private boolean running;
final PullToRefreshBase owner;
private final int toY;

public SmoothScrollRunnable(PullToRefreshBase owner, Handler handler, int fromY, int toY) {
	
	this.owner = owner;
	running = true;
	startTime = -1L;
	currentScroll = -1;
	this.handler = handler;
	this.fromY = fromY;
	this.toY = toY;
	interpolator = new AccelerateDecelerateInterpolator();
}

public final void cancel() {
	running = false;
	handler.removeCallbacks(this);
}

@Override
public final void run() {
	
	// The first run only records the start time, so movement begins on the following frame.
	if(startTime == -1L) {
		startTime = System.currentTimeMillis();
	} else {
		// Elapsed time is scaled to the range 0 to 1000 over 190 ms and clamped. For example, 95
		// ms gives 500, which the interpolator maps to 0.5, so a scroll from -100 to 0 sits at
		// -50.
		long progress = Math.max(Math.min((System.currentTimeMillis() - startTime) * 1000L / 190L, 1000L), 0L);
		int scrollOffset = Math.round((fromY - toY) * interpolator.getInterpolation(progress / 1000F));
		currentScroll = fromY - scrollOffset;
		owner.setHeaderScroll(currentScroll);
	}
	
	// Stops reposting once the last value equals toY, or after cancel.
	if(!running || toY == currentScroll)
		return;
	
	handler.postDelayed(this, 16L);
}
}
