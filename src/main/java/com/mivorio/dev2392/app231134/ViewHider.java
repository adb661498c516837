/*
 * An animation listener that sets its view to GONE when the animation ends. It holds the view only
 * through a WeakReference, so a pending animation does not keep the view reachable; if the view
 * has been collected, the end callback does nothing. The start and repeat callbacks are ignored.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewHider implements Animation.AnimationListener {
	final WeakReference viewRef;
	final int hiddenVisibility;

	public ViewHider(View view) {
		viewRef = new WeakReference(view);
		hiddenVisibility = View.GONE;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		View targetView = (View) viewRef.get();
		if (targetView != null) {
			targetView.setVisibility(this.hiddenVisibility);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
