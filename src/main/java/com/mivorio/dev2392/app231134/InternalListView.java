/*
 * A ListView held by a PullToRefreshListView. It forwards setEmptyView to that owner, while
 * callSuperSetEmptyView lets the owner reach ListView's own implementation. getContextMenuInfo,
 * which is protected in View, is overridden as public so outside code can read it.
 */
package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InternalListView extends ListView implements EmptyViewHost {
    final PullToRefreshListView owner;

    public InternalListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;
    }

    @Override
    public final void callSuperSetEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
    }

    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    @Override
    public final void setEmptyView(View emptyView) {
        // Hands the empty view to the owner instead of setting it on this list directly.
        owner.setEmptyView(emptyView);
    }
}
