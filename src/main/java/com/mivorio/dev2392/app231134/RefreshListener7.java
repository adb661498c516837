package com.mivorio.dev2392.app231134;

final class RefreshListener7 implements RefreshCallback
{
    final FeedScreen7 screen;
    
    RefreshListener7(final FeedScreen7 screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onRefresh() {
        // Passes true to refresh on every pull.
        this.screen.refresh(true);
    }
}
