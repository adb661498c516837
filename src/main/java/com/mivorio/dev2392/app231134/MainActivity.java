/*
 * Lists the titles from the activity_titles array. A tap takes the entry at the same position in
 * activity_classes, resolves it through ActivityHelper and starts that class. The one exception is
 * Email6164, which runs through its own runIntent instead of being started as an activity.
 */
package com.mivorio.dev2392.app231134;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The launcher: lists the screens and opens the chosen one.
 */
public class MainActivity extends SherlockListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.activity_titles)));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // The two arrays are matched only by position, so activity_titles and activity_classes
        // must keep the same length and order.
        String className = ActivityHelper.getActivityClassName(this,
                getResources().getStringArray(R.array.activity_classes)[position]);
        if (className.equals(Email6164.class.getName())) {
            new Email6164().runIntent(this);
        } else {
            startActivity(new Intent().setClassName(this, className));
        }
    }
}
