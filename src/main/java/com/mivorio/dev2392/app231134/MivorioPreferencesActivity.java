/*
 * Shows the entries from R.xml.preferences under the action bar; the screen keeps no state of its
 * own.
 */
package com.mivorio.dev2392.app231134;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The preferences screen that the options menu opens.
 */
public class MivorioPreferencesActivity extends SherlockPreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
