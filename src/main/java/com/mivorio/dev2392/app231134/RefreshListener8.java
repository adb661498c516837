package com.mivorio.dev2392.app231134;

final class RefreshListener8 implements RefreshCallback
{
    final FeedScreen8 screen;
    
    RefreshListener8(final FeedScreen8 screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onRefresh() {
        // Passes true to refresh on every pull.
        this.screen.refresh(true);
    }
}
