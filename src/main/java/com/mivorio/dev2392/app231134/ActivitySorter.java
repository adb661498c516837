package com.mivorio.dev2392.app231134;

import java.util.List;

/**
 * Orders the chooser's activities (ActivityChoice) by the history records (HistoricalRecord),
 * given oldest first.
 */
interface ActivitySorter {
    /**
     * Returns nothing, so implementations reorder the activities list itself.
     */
    void sort(List activities, List historicalRecords);
}
