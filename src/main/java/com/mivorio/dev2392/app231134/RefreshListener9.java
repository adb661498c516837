package com.mivorio.dev2392.app231134;

final class RefreshListener9 implements RefreshCallback
{
    final FeedScreen9 screen;
    
    RefreshListener9(final FeedScreen9 screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onRefresh() {
        // Passes true to refresh on every pull.
        this.screen.refresh(true);
    }
}
