package com.mivorio.dev2392.app231134;

import android.content.ComponentName;

/**
 * One entry of the chooser history: the chosen activity, when it was chosen and what it weighs.
 */
final class HistoricalRecord {
    final ComponentName activity;
    /**
     * Written to the history file as decimal text and read back with Long.parseLong.
     */
    final long time;
    /**
     * DefaultSorter multiplies this by the record's age factor.
     */
    final float weight;

    HistoricalRecord(ComponentName activity, long time, float weight) {
        this.activity = activity;
        this.time = time;
        this.weight = weight;
    }
}
