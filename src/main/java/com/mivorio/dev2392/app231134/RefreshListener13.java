package com.mivorio.dev2392.app231134;

final class RefreshListener13 implements RefreshCallback
{
    final FeedScreen13 screen;
    
    RefreshListener13(final FeedScreen13 screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onRefresh() {
        // Passes true to refresh on every pull.
        this.screen.refresh(true);
    }
}
