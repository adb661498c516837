/*
 * Supplies the rows of an ActivityChooserView list: one row per activity from a ChooserDataModel,
 * with the default activity optionally left out, capped at maxActivities, plus an optional footer
 * row. Type 0 rows show an activity's icon and label, loaded through the PackageManager; the type
 * 1 footer shows a fixed string resource as its title. Each setter changes state only when the new
 * value differs, then calls notifyDataSetChanged so the list rebuilds. setDataModel moves the
 * owner's modelDataSetObserver onto the new model, but only while the owner is shown.
 */
package com.mivorio.dev2392.app231134;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class ChooserAdapter extends BaseAdapter {
    final ActivityChooserView owner;
    private int maxActivities;
    private ChooserDataModel dataModel;
    private boolean showDefault;
    private boolean highlightDefault;
    private boolean showFooter;

    ChooserAdapter(ActivityChooserView owner) {
        // Defaults: at most four activity rows, the default activity listed, no highlight and no
        // footer.
        this.maxActivities = 4;
        this.showDefault = true;
        this.owner = owner;
    }

    /**
     * Lifts the cap to Integer.MAX_VALUE so that getCount covers every activity during the
     * measurement, then restores it afterwards. Returns the widest measured row, or 0 when there
     * are no rows.
     */
    public final int measureMaxItemWidth() {
        int savedMaxActivities = this.maxActivities;
        this.maxActivities = Integer.MAX_VALUE;
        int itemWidth = 0;
        View itemView = null;
        // UNSPECIFIED lets each row report its natural width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = getCount();
        for (int i = 0; i < count; i++) {
            // Feeding the previous view back in lets getView reuse it when its id matches, so it
            // does not inflate a new view for every row.
            itemView = getView(i, itemView, null);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            itemWidth = Math.max(itemWidth, itemView.getMeasuredWidth());
        }
        this.maxActivities = savedMaxActivities;
        return itemWidth;
    }

    public final void setMaxActivityCount(int maxActivityCount) {
        if (this.maxActivities != maxActivityCount) {
            this.maxActivities = maxActivityCount;
            notifyDataSetChanged();
        }
    }

    public final void setDataModel(ChooserDataModel dataModel) {
        ChooserDataModel oldDataModel = this.owner.adapter.dataModel;
        if (oldDataModel != null && this.owner.isShown()) {
            // Observers are swapped only while the owner is shown. An IllegalStateException from
            // unregisterObserver is swallowed so that the new model is still installed.
            try {
                oldDataModel.unregisterObserver(this.owner.modelDataSetObserver);
            } catch (IllegalStateException e) {
            }
        }
        this.dataModel = dataModel;
        if (dataModel != null && this.owner.isShown()) {
            dataModel.registerObserver(this.owner.modelDataSetObserver);
        }
        // This notification always fires, even if the same model is passed in again, unlike in the
        // other setters.
        notifyDataSetChanged();
    }

    public final void setShowFooter(boolean showFooter) {
        if (this.showFooter != showFooter) {
            this.showFooter = showFooter;
            notifyDataSetChanged();
        }
    }

    public final void setShowDefault(boolean showDefault, boolean highlightDefault) {
        if (this.showDefault != showDefault || this.highlightDefault != highlightDefault) {
            this.showDefault = showDefault;
            this.highlightDefault = highlightDefault;
            notifyDataSetChanged();
        }
    }

    /**
     * Delegates to the data model, so calling it before setDataModel throws NullPointerException;
     * the same holds for getActivityCount and getCount.
     */
    public final ResolveInfo getDefaultActivity() {
        return this.dataModel.getDefaultActivity();
    }

    public final int getActivityCount() {
        return this.dataModel.getActivityCount();
    }

    public final int getMaxActivityCount() {
        return this.maxActivities;
    }

    public final ChooserDataModel getDataModel() {
        return this.dataModel;
    }

    public final boolean isShowDefault() {
        return this.showDefault;
    }

    /**
     * Example: 6 activities including a default, with showDefault false, gives 5; the cap of 4
     * brings that to 4; with the footer on the result is 5.
     */
    @Override
    public final int getCount() {
        int count = this.dataModel.getActivityCount();
        if (!this.showDefault && this.dataModel.getDefaultActivity() != null) {
            count--;
        }
        count = Math.min(count, this.maxActivities);
        if (this.showFooter) {
            count++;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        switch (getItemViewType(position)) {
            case 0:
                // When the default is hidden, each activity row reads the next model index, so
                // position 0 reads index 1. The footer row yields null.
                if (!(this.showDefault || this.dataModel.getDefaultActivity() == null)) {
                    position++;
                }
                return this.dataModel.getActivity(position);
            case 1:
                return null;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position can be the footer, and only when showFooter is set; for example,
        // with count 5 position 4 is type 1.
        return (this.showFooter && position == getCount() + -1) ? 1 : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View activityView;
        switch (getItemViewType(position)) {
            case 0:
                // A recycled view is reused only if it carries the activity row id, so a footer
                // view (id 1) gets re-inflated.
                if (convertView == null || convertView.getId() != R.id.abs__list_item) {
                    convertView = LayoutInflater.from(this.owner.getContext()).inflate(R.layout.abs__activity_chooser_view_list_item, parent, false);
                }
                PackageManager packageManager = this.owner.context.getPackageManager();
                ((ImageView) convertView.findViewById(R.id.abs__icon)).setImageDrawable(((ResolveInfo) getItem(position)).loadIcon(packageManager));
                ((TextView) convertView.findViewById(R.id.abs__title)).setText(((ResolveInfo) getItem(position)).loadLabel(packageManager));
                // Where activation is supported, only the first row is highlighted, and only if
                // the default is shown and highlighting is on. Every other row is cleared so a
                // recycled view does not keep a stale highlight.
                if (ActivityChooserView.activatedSupported) {
                    if (this.showDefault && position == 0 && this.highlightDefault) {
                        convertView.setActivated(true);
                        activityView = convertView;
                        break;
                    }
                    convertView.setActivated(false);
                }
                activityView = convertView;
                break;
            case 1:
                // The footer is given id 1 and its title is set once, at inflate time; a reused
                // id-1 view keeps the title it already has.
                if (convertView == null || convertView.getId() != 1) {
                    convertView = LayoutInflater.from(this.owner.getContext()).inflate(R.layout.abs__activity_chooser_view_list_item, parent, false);
                    convertView.setId(1);
                    ((TextView) convertView.findViewById(R.id.abs__title)).setText(this.owner.context.getString(R.string.abs__activity_chooser_view_see_all));
                }
                activityView = convertView;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return activityView;
    }

    @Override
    public final int getViewTypeCount() {
        // Must be at least the number of distinct values getItemViewType returns, and those values
        // here are 0 and 1.
        return 3;
    }
}
