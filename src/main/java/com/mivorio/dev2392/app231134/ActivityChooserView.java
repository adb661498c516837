/*
 * Builds the chooser from the inflated layout: a default-activity button and an overflow button
 * share one listener, and a ChooserAdapter sits over a ChooserDataModel. setActivityChooserModel
 * must come first, since showPopupUnchecked throws without a model. showPopupUnchecked sets the
 * adapter's footer, row limit and default row, then shows a modal ListPopupWindow that is built
 * once and anchored on this view. dismissPopup closes it and removes the layout listener added on
 * show. The model observer is registered on attach and removed on detach, and onDataModelChanged
 * keeps both buttons in step with the adapter.
 */
package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import com.actionbarsherlock.view.ActionProvider;

/**
 * Action view of the share provider: a button that starts the default (highest weighted) activity
 * and an overflow button that opens a popup list of the activities. A long press on the default
 * button opens the list to pick a new default.
 */
class ActivityChooserView extends FrameLayout {
    static final boolean activatedSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    final Context context;
    /**
     * Registered with the data model in onAttachedToWindow and unregistered in
     * onDetachedFromWindow.
     */
    final DataSetObserver modelDataSetObserver = new ActivityChooserDataSetObserver(this);
    /**
     * Added to the view tree by each showPopupUnchecked call; removed by dismissPopup when the
     * popup was showing, and again on detach.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ActivityChooserLayoutListener(this);
    /**
     * One object takes clicks, long clicks, popup item clicks and popup dismissal.
     */
    private final ActivityChooserViewListener listener = new ActivityChooserViewListener(this);
    final ChooserAdapter adapter;
    final View defaultActivityButton;
    final View expandActivityOverflowButton;
    private final ImageView defaultActivityButtonImage;
    private final ImageView expandActivityOverflowButtonImage;
    /**
     * Null until getListPopupWindow first builds it, so read it through that getter.
     */
    private ListPopupWindow listPopupWindow;
    ActionProvider provider;
    PopupWindow.OnDismissListener onDismissListener;
    /**
     * When true, showPopupUnchecked lists the default activity even though its button is shown.
     */
    boolean isSelectingDefaultActivity;
    int initialActivityCount = 4;

    ActivityChooserView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.abs__activity_chooser_view, this, true);
        defaultActivityButton = findViewById(R.id.abs__default_activity_button);
        defaultActivityButton.setOnClickListener(listener);
        defaultActivityButton.setOnLongClickListener(listener);
        defaultActivityButtonImage = (ImageView) defaultActivityButton.findViewById(R.id.abs__image);
        expandActivityOverflowButton = findViewById(R.id.abs__expand_activities_button);
        expandActivityOverflowButton.setOnClickListener(listener);
        expandActivityOverflowButtonImage =
                (ImageView) expandActivityOverflowButton.findViewById(R.id.abs__image);
        adapter = new ChooserAdapter(this);
        // The adapter's observer is registered once, here; the model's observer waits for attach.
        adapter.registerDataSetObserver(new ChooserDataObserver(this));
    }

    void setActivityChooserModel(ChooserDataModel dataModel) {
        adapter.setDataModel(dataModel);
    }

    void setExpandActivityOverflowButtonDrawable(Drawable drawable) {
        expandActivityOverflowButtonImage.setImageDrawable(drawable);
    }

    void setProvider(ActionProvider provider) {
        this.provider = provider;
    }

    /**
     * Opens the list with at most maxActivityCount rows; when more activities remain, the last row
     * is a footer that opens them all (Integer.MAX_VALUE).
     */
    void showPopupUnchecked(int maxActivityCount) {
        // Every path below uses the model through the adapter, so it fails fast without one.
        if (adapter.getDataModel() == null) {
            throw new IllegalStateException("No data model. Did you call #setActivityChooserModel?");
        }
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        boolean defaultShown = defaultActivityButton.getVisibility() == VISIBLE;
        // Example: limit 4, default button shown, 6 activities gives 6 > 5, so there is a footer
        // and 3 activity rows; with 5 activities there is no footer and the limit stays 4.
        // Integer.MAX_VALUE never gets a footer.
        boolean footer = maxActivityCount != Integer.MAX_VALUE
                && adapter.getActivityCount() > maxActivityCount + (defaultShown ? 1 : 0);
        adapter.setShowFooter(footer);
        // One row is taken off so that the footer still fits within maxActivityCount rows.
        adapter.setMaxActivityCount(footer ? maxActivityCount - 1 : maxActivityCount);
        ListPopupWindow popup = getListPopupWindow();
        // When the popup is already open, only the footer and limit change.
        if (!popup.isShowing()) {
            // The list leaves out the default shown on its button, unless a new default is picked.
            if (isSelectingDefaultActivity || !defaultShown) {
                adapter.setShowDefault(true, defaultShown);
            } else {
                adapter.setShowDefault(false, false);
            }
            // The width is capped at half the screen; for example, a 700 px widest row on a 1080
            // px screen gives 540.
            popup.setContentWidth(Math.min(adapter.measureMaxItemWidth(),
                    getResources().getDisplayMetrics().widthPixels / 2));
            popup.show();
            if (provider != null) {
                provider.subUiVisibilityChanged(true);
            }
        }
    }

    /**
     * Returns true whether or not a popup was open.
     */
    boolean dismissPopup() {
        if (isShowingPopup()) {
            getListPopupWindow().dismiss();
            ViewTreeObserver observer = getViewTreeObserver();
            // Removing a listener from a ViewTreeObserver that is no longer alive throws
            // IllegalStateException.
            if (observer.isAlive()) {
                observer.removeGlobalOnLayoutListener(layoutListener);
            }
        }
        return true;
    }

    boolean isShowingPopup() {
        return getListPopupWindow().isShowing();
    }

    /**
     * The adapter, anchor and listener are bound only on first use.
     */
    ListPopupWindow getListPopupWindow() {
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(context);
            listPopupWindow.setAdapter(adapter);
            listPopupWindow.setAnchorView(this);
            // A modal popup takes the touches outside it and is dismissed by them.
            listPopupWindow.setModal(true);
            listPopupWindow.setOnItemClickListener(listener);
            listPopupWindow.setOnDismissListener(listener);
        }
        return listPopupWindow;
    }

    /**
     * The default button shows the default activity's icon while there is one; the overflow
     * button works while the list has rows.
     */
    void onDataModelChanged() {
        // The overflow button works while the adapter has rows, and the default button is shown
        // while there are activities.
        expandActivityOverflowButton.setEnabled(adapter.getCount() > 0);
        if (adapter.getActivityCount() > 0) {
            defaultActivityButton.setVisibility(VISIBLE);
            // The icon is loaded again through the package manager on every change.
            defaultActivityButtonImage.setImageDrawable(
                    adapter.getDefaultActivity().loadIcon(context.getPackageManager()));
        } else {
            defaultActivityButton.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter.getDataModel() != null) {
            adapter.getDataModel().registerObserver(modelDataSetObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The popup is closed before the view leaves its window.
        dismissPopup();
        if (adapter.getDataModel() != null) {
            try {
                adapter.getDataModel().unregisterObserver(modelDataSetObserver);
            } catch (IllegalStateException e) {
                // Not registered: the model was set while the view was hidden.
            }
        }
        // Also done here because dismissPopup removes the listener only while the popup is
        // showing.
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeGlobalOnLayoutListener(layoutListener);
        }
    }
}
