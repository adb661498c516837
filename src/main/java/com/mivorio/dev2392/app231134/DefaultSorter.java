package com.mivorio.dev2392.app231134;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Weighs each activity by the records naming it and sorts the heaviest first. The newest record
 * counts in full and each older one counts WEIGHT_DECAY times the one after it.
 */
final class DefaultSorter implements ActivitySorter {
    /**
     * A record three steps older than the newest counts 0.95^3 ≈ 0.857 of its weight.
     */
    private static final float WEIGHT_DECAY = 0.95F;

    final ChooserDataModel model;

    DefaultSorter(ChooserDataModel model) {
        this.model = model;
    }

    @Override
    public final void sort(List activities, List historicalRecords) {
        Map activityMap = new HashMap();
        for (Object activity : activities) {
            ActivityChoice choice = (ActivityChoice) activity;
            ActivityInfo info = choice.resolveInfo.activityInfo;
            // Weights are reset, so earlier sorts do not add up.
            choice.weight = 0.0F;
            // Two activities with one component name share a key, and the later one wins.
            activityMap.put(new ComponentName(info.packageName, info.name), choice);
        }
        float factor = 1.0F;
        for (int i = historicalRecords.size() - 1; i >= 0; i--) {
            HistoricalRecord record = (HistoricalRecord) historicalRecords.get(i);
            // Records of activities no longer listed add nothing but still age the factor.
            ActivityChoice choice = (ActivityChoice) activityMap.get(record.activity);
            if (choice != null) {
                choice.weight += record.weight * factor;
            }
            factor *= WEIGHT_DECAY;
        }
        // The order comes from ActivityChoice's own compareTo.
        Collections.sort(activities);
    }
}
