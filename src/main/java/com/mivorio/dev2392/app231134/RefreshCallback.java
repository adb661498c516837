/*
 * A callback with a single no-argument method through which a refresh is requested.
 */
package com.mivorio.dev2392.app231134;

public interface RefreshCallback {
	
    public void onRefresh();
}
