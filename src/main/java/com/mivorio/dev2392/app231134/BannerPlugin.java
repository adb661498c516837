package com.mivorio.dev2392.app231134;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the banner ad plugins: set up in a screen's container, then its view is added there.
 */
public abstract class BannerPlugin {
    /** The banner's view, or null when it has none. */
    public abstract View inflateView(LayoutInflater inflater);

    /**
     * Protected, so only subclasses and classes in this package call it.
     */
    protected abstract boolean isReady();

    /** Prepares the banner for the container and tells whether it can be shown there. */
    public abstract boolean setup(Activity activity, ViewGroup containerView, PluginSettings settings);

    protected abstract boolean attach(View view);

    /**
     * Protected, like isReady, so only subclasses and classes in this package call it.
     */
    protected abstract int getViewId();
}
