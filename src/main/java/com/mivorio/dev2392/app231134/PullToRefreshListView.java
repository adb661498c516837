package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull-to-refresh over an InternalListView. The list takes the id android.R.id.list and the XML
 * attributes given to this view.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new InternalListView(this, context, attrs);
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    protected final boolean isReadyForPull() {
        ListAdapter adapter = refreshableView.getAdapter();
        // With no adapter, no items or no laid-out children there is nothing to scroll, so a pull
        // is always allowed.
        if (adapter == null || adapter.isEmpty() || refreshableView.getChildCount() == 0) {
            return true;
        }
        // At the top only when the first item is shown and its top has not scrolled above the
        // list's top padding.
        return refreshableView.getFirstVisiblePosition() == 0
                && refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop();
    }

    /**
     * A view without a parent is placed below the list, so it shows in the list's place and can be
     * pulled too.
     */
    public final void setEmptyView(View emptyView) {
        // A view that already has a parent stays where it is; only views without one are added
        // here.
        if (emptyView != null && emptyView.getParent() == null) {
            addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        }
        ((EmptyViewHost) refreshableView).callSuperSetEmptyView(emptyView);
    }
}
