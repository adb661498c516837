package com.mivorio.dev2392.app231134;

import android.view.ViewTreeObserver;

final class ActivityChooserLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ActivityChooserView chooserView;
	ActivityChooserLayoutListener(ActivityChooserView view) { this.chooserView = view; }
	@Override
	public final void onGlobalLayout() {
		// Only acts while the popup is showing; otherwise layout passes leave the popup alone.
		if (chooserView.isShowingPopup()) {
			// A chooser that is no longer shown must not keep its popup open.
			if (!chooserView.isShown()) {
				chooserView.getListPopupWindow().dismiss();
			} else {
				chooserView.getListPopupWindow().show();
				// The provider may be null, so the visibility notice is sent only when it is set.
				if (chooserView.provider != null) {
					chooserView.provider.subUiVisibilityChanged(true);
				}
			}
		}
	}
}
