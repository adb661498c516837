package com.mivorio.dev2392.app231134;

final class RefreshListener4 implements RefreshCallback
{
    final FeedScreen4 screen;
    
    RefreshListener4(final FeedScreen4 screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onRefresh() {
        // Passes true to refresh on every pull.
        this.screen.refresh(true);
    }
}
