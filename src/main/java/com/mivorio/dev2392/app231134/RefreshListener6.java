package com.mivorio.dev2392.app231134;

final class RefreshListener6 implements RefreshCallback
{
    final FeedScreen6 screen;
    
    RefreshListener6(final FeedScreen6 screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onRefresh() {
        // Passes true to refresh on every pull.
        this.screen.refresh(true);
    }
}
