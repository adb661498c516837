/*
 * Treats a pull as a three-state machine. PULL_TO_REFRESH holds while the header is partly shown,
 * RELEASE_TO_REFRESH once it is pulled past its full height, and REFRESHING from release until
 * onRefreshComplete. onInterceptTouchEvent takes the gesture from the child once the finger has
 * moved down more than the touch slop and isReadyForPull holds. onTouchEvent then turns each move
 * into a scroll of this layout, and release either starts the refresh or animates back. Subclasses
 * supply the child view and the readiness test; animation runs through SmoothScrollRunnable posted
 * on this view's Handler.
 */
package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical layout of a PullToRefreshHeader over a refreshable view. Pulling down while the view is
 * at its top scrolls the header in; letting go past the header's height calls the RefreshCallback
 * and keeps the header showing until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** The header moves half as far as the finger. */
    static final float FRICTION = 2.0f;

    /** PullToRefreshHeader mode 1: pull down, down arrow. */
    static final int MODE_PULL_DOWN_TO_REFRESH = 1;

    /**
     * The gesture states. state starts at PULL_TO_REFRESH and returns there on cancel, on a
     * release short of the threshold, and in onRefreshComplete.
     */
    static final int PULL_TO_REFRESH = 0;
    static final int RELEASE_TO_REFRESH = 1;
    static final int REFRESHING = 2;

    private final PullToRefreshHeader header;
    /**
     * Measured once in the constructor. It serves both as the negative top padding and as the pull
     * distance that arms the refresh.
     */
    private final int headerHeight;
    /**
     * The least downward move, in pixels, before a pull takes the gesture from the child.
     */
    private final int touchSlop;
    private final Handler handler = new Handler();
    final T refreshableView;

    private int state = PULL_TO_REFRESH;
    private boolean beingDragged;
    /**
     * The Y of the ACTION_DOWN that began the gesture; every pull distance is measured from it.
     */
    private float initialMotionY;
    private RefreshCallback refreshCallback;
    /**
     * Kept so that a new animation can cancel the one still running.
     */
    private SmoothScrollRunnable smoothScrollRunnable;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        header = new PullToRefreshHeader(context, MODE_PULL_DOWN_TO_REFRESH,
                context.getString(R.string.pull_to_refresh_release_label),
                context.getString(R.string.pull_to_refresh_pull_label),
                context.getString(R.string.pull_to_refresh_refreshing_label));
        header.showPullLabel();
        addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured with unspecified sizes before any layout pass, so headerHeight is already known
        // here in the constructor.
        header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = header.getMeasuredHeight();
        // The header sits above the top edge until a pull scrolls it in.
        setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), getPaddingBottom());

        // Runs inside this superclass constructor, so fields declared in a subclass have not been
        // initialised yet when createRefreshableView is called.
        refreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 lets the view fill all the space left below the header.
        addView(refreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its top, so a downward pull belongs to the header. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public final boolean isRefreshing() {
        return state == REFRESHING;
    }

    /** Ends the refreshing state: the header shows the pull label again and scrolls away. */
    public final void onRefreshComplete() {
        // This also resets a RELEASE_TO_REFRESH state, so calling it mid-drag drops the pull. When
        // the state is already PULL_TO_REFRESH the call does nothing.
        if (state != PULL_TO_REFRESH) {
            state = PULL_TO_REFRESH;
            beingDragged = false;
            header.showPullLabel();
            smoothScrollTo(0);
        }
    }

    /** Negative values reveal the header. */
    final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    private void smoothScrollTo(int y) {
        // Only one animation may drive the scroll at a time. If the view already sits at y, no new
        // animation is posted.
        if (smoothScrollRunnable != null) {
            smoothScrollRunnable.cancel();
        }
        if (getScrollY() != y) {
            smoothScrollRunnable = new SmoothScrollRunnable(this, handler, getScrollY(), y);
            handler.post(smoothScrollRunnable);
        }
    }

    private void startDragIfPulled(MotionEvent event) {
        // Only a downward move counts. For example, with a down at 100 and a slop of 24, a move to
        // 130 starts a drag, while a move to 120 or any upward move does not.
        if (state != REFRESHING && isReadyForPull() && event.getY() - initialMotionY > touchSlop) {
            beingDragged = true;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event);
                break;
            default:
                beingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the child, which then receives
        // ACTION_CANCEL.
        return beingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: keep the gesture if it may become a pull.
                initialMotionY = event.getY();
                return state != REFRESHING && isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragIfPulled(event);
                }
                if (beingDragged) {
                    pull(event.getY());
                }
                return beingDragged;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!beingDragged) {
                    return false;
                }
                beingDragged = false;
                // Only a real ACTION_UP while armed starts the refresh. An ACTION_CANCEL always
                // snaps back, even when armed.
                if (state == RELEASE_TO_REFRESH && event.getAction() == MotionEvent.ACTION_UP) {
                    state = REFRESHING;
                    header.showRefreshing();
                    // Scrolling to -headerHeight keeps the whole header in view while refreshing.
                    smoothScrollTo(-headerHeight);
                    if (refreshCallback != null) {
                        refreshCallback.onRefresh();
                    }
                } else {
                    if (state == RELEASE_TO_REFRESH) {
                        state = PULL_TO_REFRESH;
                        header.flipToPull();
                    }
                    smoothScrollTo(0);
                }
                return true;
            default:
                return false;
        }
    }

    private void pull(float y) {
        // Upward motion is clamped to 0 and the distance is halved. For example, a down at 100 and
        // a finger now at 260 gives round(-160 / 2) = -80.
        int scroll = Math.round(Math.min(initialMotionY - y, 0) / FRICTION);
        setHeaderScroll(scroll);
        // With a header 60 high, a scroll of -80 arms the refresh. Coming back to -60 or less
        // disarms it and flips the arrow back.
        if (state == PULL_TO_REFRESH && -scroll > headerHeight) {
            state = RELEASE_TO_REFRESH;
            header.showReleaseLabel();
        } else if (state == RELEASE_TO_REFRESH && -scroll <= headerHeight) {
            state = PULL_TO_REFRESH;
            header.flipToPull();
        }
    }
}
