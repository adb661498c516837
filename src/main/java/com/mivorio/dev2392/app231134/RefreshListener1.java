package com.mivorio.dev2392.app231134;

final class RefreshListener1 implements RefreshCallback
{
    final FeedScreen1 screen;
    
    RefreshListener1(final FeedScreen1 screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onRefresh() {
        // Passes true to refresh on every pull.
        this.screen.refresh(true);
    }
}
