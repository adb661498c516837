/*
 * Header view for a pull-to-refresh list, inflated from a layout holding an arrow, a label and a
 * progress spinner. The owner moves it through its states by calling showPullLabel,
 * showReleaseLabel, flipToPull and showRefreshing. The arrow rotates up when the release state is
 * shown and back down on flipToPull, and it is replaced by the spinner while refreshing. The three
 * label texts are set at construction. The setters can replace them, and the new text appears at
 * the next state call.
 */
package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout
{
    private final ImageView arrowImage;
    private final ProgressBar progressBar;
    private final TextView labelText;
    
    private final Animation flipUpAnimation;
    private final Animation flipDownAnimation;

	private String releaseLabel, pullLabel, refreshingLabel;

    public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
    	labelText = (TextView) root.findViewById(R.id.pull_to_refresh_text);
        arrowImage = (ImageView) root.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) root.findViewById(R.id.pull_to_refresh_progress);

        // Create Animations
        final LinearInterpolator interpolator = new LinearInterpolator();
        // Rotates the arrow half a turn about its own center over 150 ms. fillAfter keeps it
        // turned after the animation ends, until clearAnimation resets it.
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(interpolator);
        flipUpAnimation.setDuration(150);
        flipUpAnimation.setFillAfter(true);

        // The reverse rotation, from -180 back to 0, used by flipToPull to return the arrow to its
        // resting direction.
        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(interpolator);
        flipDownAnimation.setDuration(150);
        flipDownAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // Mode 2 selects the up arrow, and every other mode value falls to the down arrow.
        switch (mode)
        {
            // pull-up mode shows the upward arrow
            case 2:
                arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            default:
                arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }
    }

    public final void showPullLabel() {
        labelText.setText(pullLabel);
        // Makes the arrow visible again and hides the spinner, which undoes showRefreshing.
        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void showReleaseLabel() {
        labelText.setText(releaseLabel);
        // Clearing first stops any running flip, so the new rotation starts from its own start
        // angle.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipUpAnimation);
    }

    public final void showRefreshing() {
        labelText.setText(refreshingLabel);
        arrowImage.clearAnimation();
        // INVISIBLE rather than GONE keeps the arrow's layout space while the spinner is shown.
        arrowImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);        
    }

    public final void flipToPull() {
    	labelText.setText(pullLabel);
    	arrowImage.clearAnimation();
    	arrowImage.startAnimation(flipDownAnimation);
    }

    /**
     * The setters only store the text. It is shown on the next showPullLabel, showReleaseLabel,
     * flipToPull or showRefreshing call.
     */
    public final void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    public final void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public final void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

	public final void setTextColor(int textColor) {
        labelText.setTextColor(textColor);
    }
}
