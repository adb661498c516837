/*
 * Keeps one shared model per history file name. The model lists the activities that can handle an
 * intent, ranks them with a sorter fed by past choices, and notifies observers when the ranking
 * changes. getInstance creates or reuses the model and queues a history read on a single
 * background thread. setIntent fills the list from the package manager. chooseActivity and
 * setDefaultActivity each append a history record, which trims the history, queues a persist task
 * on that same thread, and re-sorts the list.
 */
package com.mivorio.dev2392.app231134;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class ChooserDataModel extends DataSetObservable {

    static final String TAG = ChooserDataModel.class.getSimpleName();

    /**
     * Guards the registry map. getInstance takes this lock before an instance's mInstanceLock, and
     * keeps that order.
     */
    private static final Object sRegistryLock = new Object();
    /**
     * Keyed by the raw name passed to getInstance, before the extension is added. So "history" and
     * "history.xml" get separate instances.
     */
    private static final Map sDataModelRegistry = new HashMap();
    /**
     * Shared by all instances. Read and persist tasks for every file run one at a time, in the
     * order they are submitted.
     */
    private static final Executor sSerialExecutor = Executors.newSingleThreadExecutor();

    /**
     * Guards the activity list, the history list and the read/dirty flags.
     */
    final Object mInstanceLock = new Object();

    private final List mActivities = new ArrayList();
    /**
     * New records are appended at the end, so index 0 always holds the oldest record, which
     * trimming removes first.
     */
    final List mHistoricalRecords = new ArrayList();
    private ActivitySorter mSorter = new DefaultSorter(this);

    final Context mContext;
    final String mHistoryFileName;
    private int mHistoryMaxSize = 50;

    /**
     * Set to false once a read is queued. It becomes true again only after a persist is queued.
     */
    private boolean mCanReadHistory = true;
    private boolean mReadHistoryStarted = false;

    /**
     * Starts true, so the first getInstance call for a name always queues a read.
     */
    boolean mHistoryDirty = true;

    /**
     * The no-argument constructor binds the Handler to the Looper of the thread that first builds
     * this model.
     */
    final Handler mHandler = new Handler();

    private Intent mIntent;
    private OnChooseActivityListener mChooseListener;

    /**
     * Stores the application context, so the instance cached in the static registry does not keep
     * a reference to the caller's context.
     */
    private ChooserDataModel(Context context, String historyFileName) {
        mContext = context.getApplicationContext();
        // "recent" becomes "recent.xml". "recent.xml" is kept as it is, and null or empty names
        // are stored unchanged.
        if (!TextUtils.isEmpty(historyFileName)
                && !historyFileName.endsWith(HISTORY_FILE_EXTENSION)) {
            mHistoryFileName = historyFileName + HISTORY_FILE_EXTENSION;
        } else {
            mHistoryFileName = historyFileName;
        }
    }

    public static ChooserDataModel getInstance(Context context, String historyFileName) {
        synchronized (sRegistryLock) {
            ChooserDataModel dataModel = (ChooserDataModel) sDataModelRegistry.get(historyFileName);
            if (dataModel == null) {
                dataModel = new ChooserDataModel(context, historyFileName);
                sDataModelRegistry.put(historyFileName, dataModel);
            }
            // A read is queued only when a read is allowed and the history has changed. With an
            // empty file name the flags still flip, but no task is queued.
            synchronized (dataModel.mInstanceLock) {
                if (dataModel.mCanReadHistory && dataModel.mHistoryDirty) {
                    dataModel.mCanReadHistory = false;
                    dataModel.mReadHistoryStarted = true;
                    if (!TextUtils.isEmpty(dataModel.mHistoryFileName)) {
                        sSerialExecutor.execute(new HistoryReadTask(dataModel));
                    }
                }
            }
            return dataModel;
        }
    }

    /**
     * Appends the record, trims the history to the size limit, queues a persist, then re-sorts. It
     * returns whether the list accepted the record.
     */
    private boolean addHistoricalRecord(HistoricalRecord record) {
        synchronized (mInstanceLock) {
            final boolean added = mHistoricalRecords.add(record);
            if (added) {
                mHistoryDirty = true;
                trimHistoricalRecords();
                // Persist the history asynchronously once it has been read
                synchronized (mInstanceLock) {
                    if (!mReadHistoryStarted) {
                        throw new IllegalStateException("No preceding call to #readHistoricalData");
                    }
                    if (mHistoryDirty) {
                        // Clearing dirty while re-enabling reads means a later getInstance skips
                        // re-reading until new records arrive.
                        mHistoryDirty = false;
                        mCanReadHistory = true;
                        if (!TextUtils.isEmpty(mHistoryFileName)) {
                            sSerialExecutor.execute(new HistoryPersistTask(this));
                        }
                    }
                }
                sortActivities();
            }
            return added;
        }
    }

    /**
     * The sorter gets a read-only view of the history. An empty activity list neither sorts nor
     * notifies observers.
     */
    final void sortActivities() {
        synchronized (mInstanceLock) {
            if (mSorter != null && !mActivities.isEmpty()) {
                mSorter.sort(mActivities, Collections.unmodifiableList(mHistoricalRecords));
                notifyChanged();
            }
        }
    }

    /**
     * Takes no lock itself; addHistoricalRecord calls it while holding mInstanceLock. With 53
     * records and a limit of 50, pruneCount is 3, so indices 0 to 2 (the oldest) are removed.
     */
    final void trimHistoricalRecords() {
        final List historicalRecords = mHistoricalRecords;
        final int recordCount = historicalRecords.size();
        final int pruneCount = recordCount - mHistoryMaxSize;
        if (pruneCount <= 0) return;
        mHistoryDirty = true;
        for (int i = 0; i < pruneCount; i++) {
            historicalRecords.remove(0);
        }
    }

    public final int getActivityCount() {
        synchronized (mInstanceLock) {
            return mActivities.size();
        }
    }

    /**
     * Matches by reference, not equals, and returns -1 when no entry holds that exact ResolveInfo.
     */
    public final int getActivityIndex(ResolveInfo activity) {
        List activities = mActivities;
        final int activityCount = activities.size();
        for (int i = 0; i < activityCount; i++) {
            ActivityChoice choosableActivity = (ActivityChoice) activities.get(i);
            if (choosableActivity.resolveInfo == activity) {
                return i;
            }
        }
        return -1;
    }

    public final ResolveInfo getActivity(int index) {
        synchronized (mInstanceLock) {
            return ((ActivityChoice) mActivities.get(index)).resolveInfo;
        }
    }

    /**
     * Passing the current intent again is a no-op. Otherwise the list is rebuilt from
     * queryIntentActivities with flags 0. A null intent clears the list and notifies. A non-null
     * intent with no matches leaves the list empty, so sortActivities skips notifying.
     */
    public final void setIntent(Intent intent) {
        synchronized (mInstanceLock) {
            if (mIntent == intent) {
                return;
            }
            mIntent = intent;
            mActivities.clear();
            if (mIntent != null) {
                List resolveInfos = mContext.getPackageManager().queryIntentActivities(mIntent, 0);
                final int resolveInfoCount = resolveInfos.size();
                for (int i = 0; i < resolveInfoCount; i++) {
                    ResolveInfo resolveInfo = (ResolveInfo) resolveInfos.get(i);
                    mActivities.add(new ActivityChoice(this, resolveInfo));
                }
                sortActivities();
            } else {
                notifyChanged();
            }
        }
    }

    public final void setOnChooseActivityListener(OnChooseActivityListener listener) {
        mChooseListener = listener;
    }

    /**
     * Copies the stored intent and makes it explicit for the chosen component. If the listener
     * returns true, the method returns null and records nothing. Otherwise it records a weight-1.0
     * entry stamped with the current time.
     */
    public final Intent chooseActivity(int index) {
        ActivityChoice choosableActivity = (ActivityChoice) mActivities.get(index);
        ComponentName chosenName = new ComponentName(
                choosableActivity.resolveInfo.activityInfo.packageName,
                choosableActivity.resolveInfo.activityInfo.name);

        Intent choiceIntent = new Intent(mIntent);
        choiceIntent.setComponent(chosenName);

        if (mChooseListener != null) {
            final boolean handled = mChooseListener.onChooseActivity();
            if (handled) {
                return null;
            }
        }

        HistoricalRecord historicalRecord = new HistoricalRecord(chosenName,
                System.currentTimeMillis(), 1.0F);
        addHistoricalRecord(historicalRecord);
        return choiceIntent;
    }

    /**
     * The list is kept sorted, so index 0 is the top-ranked activity. Returns null when no
     * activities are loaded.
     */
    public final ResolveInfo getDefaultActivity() {
        synchronized (mInstanceLock) {
            if (!mActivities.isEmpty()) {
                return ((ActivityChoice) mActivities.get(0)).resolveInfo;
            }
        }
        return null;
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    public final void setDefaultActivity(int index) {
        ActivityChoice newDefaultActivity = (ActivityChoice) mActivities.get(index);
        ActivityChoice oldDefaultActivity = (ActivityChoice) mActivities.get(0);
        final float weight;
        if (oldDefaultActivity != null) {
            // Give the new default a weight just above the current one
            weight = (oldDefaultActivity.weight - newDefaultActivity.weight)
                    + 5.0F;
        } else {
            weight = 1.0F;
        }
        ComponentName defaultName = new ComponentName(
                newDefaultActivity.resolveInfo.activityInfo.packageName,
                newDefaultActivity.resolveInfo.activityInfo.name);
        HistoricalRecord historicalRecord = new HistoricalRecord(defaultName,
                System.currentTimeMillis(), weight);
        addHistoricalRecord(historicalRecord);
    }

    private static final String HISTORY_FILE_EXTENSION = ".xml";
}
