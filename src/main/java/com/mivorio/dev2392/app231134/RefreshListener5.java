package com.mivorio.dev2392.app231134;

final class RefreshListener5 implements RefreshCallback
{
    final FeedScreen5 screen;
    
    RefreshListener5(final FeedScreen5 screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onRefresh() {
        // Passes true to refresh on every pull.
        this.screen.refresh(true);
    }
}
