/*
 * Pulls each historical-record start tag's activity, time and weight into a local list, skipping
 * every other tag. Once the whole file has parsed, it locks the model, puts the list ahead of its
 * records and trims them; it then posts sortActivities to the model's handler. On a read or parse
 * error it logs, and the model's records are left as they were.
 */
package com.mivorio.dev2392.app231134;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the model's history file from the app's files. Its records go ahead of any chosen since
 * the model was made, being older, and the model sorts again on its handler's thread. A missing
 * file is an empty history.
 */
final class HistoryReadTask implements Runnable {
    final ChooserDataModel model;

    HistoryReadTask(ChooserDataModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        // Filled locally, so a file that fails partway adds nothing.
        List records = new ArrayList();
        try {
            InputStream in = model.mContext.openFileInput(model.mHistoryFileName);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT;
                        type = parser.next()) {
                    if (type == XmlPullParser.START_TAG
                            && HistoryPersistTask.TAG_HISTORICAL_RECORD.equals(parser.getName())) {
                        // A missing or malformed time or weight throws a RuntimeException from the
                        // parse call, which the catch below takes.
                        records.add(new HistoricalRecord(
                                ComponentName.unflattenFromString(parser.getAttributeValue(null,
                                        HistoryPersistTask.ATTRIBUTE_ACTIVITY)),
                                Long.parseLong(parser.getAttributeValue(null,
                                        HistoryPersistTask.ATTRIBUTE_TIME)),
                                Float.parseFloat(parser.getAttributeValue(null,
                                        HistoryPersistTask.ATTRIBUTE_WEIGHT))));
                    }
                }
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            // The model is left as it is, with no sort posted.
            return;
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            Log.e(ChooserDataModel.TAG, "Error reading history file " + model.mHistoryFileName, e);
            return;
        }
        synchronized (model.mInstanceLock) {
            // Prepending keeps the list oldest first, which DefaultSorter relies on when it weighs
            // the last record in full.
            model.mHistoricalRecords.addAll(0, records);
            // Trimmed under the same lock so the merge and the trim happen as one step.
            model.trimHistoricalRecords();
        }
        // The sort runs on the handler's thread rather than on the thread reading the file.
        model.mHandler.post(new Runnable() {
            @Override
            public void run() {
                model.sortActivities();
            }
        });
    }
}
