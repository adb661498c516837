package com.mivorio.dev2392.app231134;

final class RefreshListener3 implements RefreshCallback
{
    final FeedScreen3 screen;
    
    RefreshListener3(final FeedScreen3 screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onRefresh() {
        // Passes true to refresh on every pull.
        this.screen.refresh(true);
    }
}
