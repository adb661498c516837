package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.TypedValue;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * Action provider of a share item. Its action view is a chooser of the activities that take the
 * share intent, ordered by the choices kept in the history file; its sub-menu lists the same
 * targets. The item shows only while an availability check is set and says it is available.
 */
public class ShareActionProvider extends ActionProvider {
    /**
     * Name of the file whose recorded choices order the targets. The model is looked up by this
     * name on every call.
     */
    public static final String DEFAULT_SHARE_HISTORY_FILE_NAME = "share_history.xml";

    final Context context;
    String historyFile = DEFAULT_SHARE_HISTORY_FILE_NAME;
    AvailabilityCheck availabilityCheck;
    private final VisibilityCheck visibility = new ShareProviderVisibility(this);
    private final ShareMenuItemListener menuItemListener = new ShareMenuItemListener(this);

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        ActivityChooserView view = new ActivityChooserView(context);
        view.setActivityChooserModel(ChooserDataModel.getInstance(context, historyFile));
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.actionModeShareDrawable, value, true);
        view.setExpandActivityOverflowButtonDrawable(context.getResources().getDrawable(value.resourceId));
        // The overflow button shows only a drawable, so it gets its own label for screen readers.
        view.expandActivityOverflowButton.setContentDescription(
                context.getString(R.string.abs__shareactionprovider_share_with));
        view.setProvider(this);
        return view;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    /**
     * Lists the share targets; an item's id is its position in the model.
     */
    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // This runs each time the sub-menu is prepared, so the old items go first or they would
        // repeat.
        subMenu.clear();
        ChooserDataModel dataModel = ChooserDataModel.getInstance(context, historyFile);
        PackageManager packageManager = context.getPackageManager();
        for (int i = 0; i < dataModel.getActivityCount(); i++) {
            ResolveInfo info = dataModel.getActivity(i);
            // Item order also follows the model, so the menu matches the chooser's ranking.
            subMenu.add(0, i, i, info.loadLabel(packageManager))
                    .setIcon(info.loadIcon(packageManager))
                    .setOnMenuItemClickListener(menuItemListener);
        }
    }

    /**
     * The intent is stored in the model of the current history file, so set the file first.
     */
    public void setShareIntent(Intent shareIntent) {
        ChooserDataModel.getInstance(context, historyFile).setIntent(shareIntent);
    }

    public void setAvailabilityCheck(AvailabilityCheck availabilityCheck) {
        this.availabilityCheck = availabilityCheck;
    }

    /**
     * Whether the share item should show; the screen applies it to the item.
     */
    public boolean isVisible() {
        return visibility.isVisible();
    }
}
