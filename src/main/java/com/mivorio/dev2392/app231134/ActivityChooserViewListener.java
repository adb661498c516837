/*
 * Handles taps on the chooser's two buttons, taps on rows of its popup list, and the popup's
 * dismissal, acting on the ActivityChooserView it holds. A long press on the default button sets
 * isSelectingDefaultActivity and a tap on the overflow button clears it; onItemClick later reads
 * that flag to either store a new default or launch the chosen activity.
 */
package com.mivorio.dev2392.app231134;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

final class ActivityChooserViewListener implements View.OnClickListener, View.OnLongClickListener,
	AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

	final ActivityChooserView chooserView;

	ActivityChooserViewListener(ActivityChooserView view) {
		chooserView = view;
	}

	@Override
	public final void onClick(View view) {
		if (view != chooserView.defaultActivityButton) {
			if (view == chooserView.expandActivityOverflowButton) {
				chooserView.isSelectingDefaultActivity = false;
				chooserView.showPopupUnchecked(chooserView.initialActivityCount);
			} else {
				throw new IllegalArgumentException();
			}
		} else {
			// The popup is closed before the default activity's index is looked up and launched;
			// no activity starts when chooseActivity returns null.
			chooserView.dismissPopup();
			ResolveInfo info = chooserView.adapter.getDefaultActivity();
			int index = chooserView.adapter.getDataModel().getActivityIndex(info);
			Intent intent = chooserView.adapter.getDataModel().chooseActivity(index);
			if (intent != null) {
				chooserView.context.startActivity(intent);
			}
		}
	}

	@Override
	public final void onDismiss() {
		if (chooserView.onDismissListener != null) {
			chooserView.onDismissListener.onDismiss();
		}
		if (chooserView.provider != null) {
			chooserView.provider.subUiVisibilityChanged(false);
		}
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		switch (parent.getAdapter().getItemViewType(position)) {
		case 0:
			chooserView.dismissPopup();
			// In default-selection mode a row tap only changes the default, and position 0 leaves
			// it as it is.
			if (chooserView.isSelectingDefaultActivity) {
				if (position > 0) {
					chooserView.adapter.getDataModel().setDefaultActivity(position);
				}
				return;
			}
			int index = position;
			// When the default is hidden from the list, rows are shifted by one: position 0
			// launches data-model index 1.
			if (!chooserView.adapter.isShowDefault()) {
				index = position + 1;
			}
			Intent intent = chooserView.adapter.getDataModel().chooseActivity(index);
			if (intent != null) {
				chooserView.context.startActivity(intent);
			}
			break;

		case 1:
			chooserView.showPopupUnchecked(Integer.MAX_VALUE);
			break;

		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public final boolean onLongClick(View view) {
		if (view != chooserView.defaultActivityButton) {
			throw new IllegalArgumentException();
		}
		// An empty adapter opens no popup, yet the long press is still consumed.
		if (chooserView.adapter.getCount() > 0) {
			chooserView.isSelectingDefaultActivity = true;
			chooserView.showPopupUnchecked(chooserView.initialActivityCount);
		}
		return true;
	}
}
