/*
 * Reports visible only when the provider has an availability check and that check returns true;
 * with no check set, the answer is false.
 */
package com.mivorio.dev2392.app231134;

final class ShareProviderVisibility implements VisibilityCheck {
    final ShareActionProvider provider;

    ShareProviderVisibility(ShareActionProvider provider) {
        this.provider = provider;
    }

	@Override
	public final boolean isVisible() {	
    	return provider.availabilityCheck != null && provider.availabilityCheck.isAvailable();
	}
}
