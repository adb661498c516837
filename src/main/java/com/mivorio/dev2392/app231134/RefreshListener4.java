/*
 * Passes each refresh callback straight on to its RssFeed as a call to refresh(true).
 */
package com.mivorio.dev2392.app231134;

final class RefreshListener4 implements RefreshCallback
{
    final RssFeed screen;
    
    RefreshListener4(final RssFeed screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onRefresh() {
        this.screen.refresh(true);
    }
}
