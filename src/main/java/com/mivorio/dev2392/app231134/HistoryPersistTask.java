/*
 * Copies the model's records while holding its lock, then serializes the copy outside the lock.
 * The output is one historical-records root with a historical-record element per record, carrying
 * activity, time and weight attributes. IO errors are logged and not thrown.
 */
package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the model's history records, oldest first, as an XML file in the app's files, replacing
 * the file written before.
 */
final class HistoryPersistTask implements Runnable {
    /**
     * HistoryReadTask parses with these same names, so renaming one here breaks reading files
     * already written.
     */
    static final String TAG_HISTORICAL_RECORDS = "historical-records";
    static final String TAG_HISTORICAL_RECORD = "historical-record";
    static final String ATTRIBUTE_ACTIVITY = "activity";
    static final String ATTRIBUTE_TIME = "time";
    static final String ATTRIBUTE_WEIGHT = "weight";

    final ChooserDataModel model;

    HistoryPersistTask(ChooserDataModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        List records;
        // The copy lets the write run without holding the lock and without seeing list changes
        // made meanwhile.
        synchronized (model.mInstanceLock) {
            records = new ArrayList(model.mHistoricalRecords);
        }
        try {
            // MODE_PRIVATE truncates the existing file instead of appending.
            OutputStream out = model.mContext.openFileOutput(model.mHistoryFileName,
                    Context.MODE_PRIVATE);
            try {
                XmlSerializer serializer = Xml.newSerializer();
                serializer.setOutput(out, "UTF-8");
                serializer.startDocument("UTF-8", true);
                serializer.startTag(null, TAG_HISTORICAL_RECORDS);
                for (Object item : records) {
                    HistoricalRecord record = (HistoricalRecord) item;
                    serializer.startTag(null, TAG_HISTORICAL_RECORD);
                    // flattenToString is read back with ComponentName.unflattenFromString in
                    // HistoryReadTask.
                    serializer.attribute(null, ATTRIBUTE_ACTIVITY, record.activity.flattenToString());
                    serializer.attribute(null, ATTRIBUTE_TIME, String.valueOf(record.time));
                    serializer.attribute(null, ATTRIBUTE_WEIGHT, String.valueOf(record.weight));
                    serializer.endTag(null, TAG_HISTORICAL_RECORD);
                }
                serializer.endTag(null, TAG_HISTORICAL_RECORDS);
                serializer.endDocument();
            } finally {
                // The stream is closed even when serialization throws.
                out.close();
            }
        } catch (IOException e) {
            Log.e(ChooserDataModel.TAG, "Error writing history file " + model.mHistoryFileName, e);
        }
    }
}
