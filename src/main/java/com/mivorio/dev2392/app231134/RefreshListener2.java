package com.mivorio.dev2392.app231134;

final class RefreshListener2 implements RefreshCallback
{
    final FeedScreen2 screen;
    
    RefreshListener2(final FeedScreen2 screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onRefresh() {
        // Passes true to refresh on every pull.
        this.screen.refresh(true);
    }
}
