/*
 * Static helpers shared by the app's activities, all driven by resource arrays and strings.
 * R.array.activity_classes holds class names relative to the app package, and
 * R.array.activity_titles holds titles at matching positions. getActivityIndex maps the running
 * activity to a position, and getActivityTitle turns that position into a title. The action bar,
 * options menu and item handling are shared here, and the home button goes to a launcher activity
 * that is loaded by reflection from R.string.activity_launcher_name.
 */
package com.mivorio.dev2392.app231134;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

/**
 * A collection of utility methods.
 */
final class ActivityHelper {
  /**
   * Builds package name + "." + entry for each array entry and compares it with the runtime class
   * of context, so context must be the activity itself. For example, with package p and entries
   * {"A", "B"}, an instance of p.B gives 1. The first match wins, and -1 means no match.
   */
  static int getActivityIndex(Context context) {
    String [] activityClassNames
        = context.getResources().getStringArray(R.array.activity_classes);
    String currentClassName = context.getClass().getName();
    String packageName = context.getPackageName() + ".";
    for (int i = 0, n = activityClassNames.length; i < n; i++) {
      if (currentClassName.equals(packageName + activityClassNames[i])) {
        return i;
      }
    }
    return -1;
  }
  
  /**
   * An out-of-range index, including the -1 that getActivityIndex returns, gives "" rather than an
   * exception.
   */
  static String getActivityTitle(Context context, int index) {
    String [] activityNames = context.getResources().getStringArray(R.array.activity_titles);
    if (activityNames != null && index >= 0 && index < activityNames.length) {
      return activityNames[index];
    }
    return "";
  }

  /**
   * Matching ignores case, but the result uses the array's spelling: "main" against the entry
   * "Main" gives package + ".Main". If nothing matches, "" is returned.
   */
  static String getActivityClassName(Context context, String activityName) {
    String [] activityClassNames
        = context.getResources().getStringArray(R.array.activity_classes);
    String packageName = context.getPackageName() + ".";
    String className = "";
    // The last matching entry wins.
    for (int i = 0, n = activityClassNames.length; i < n; i++) {
      if (activityName.equalsIgnoreCase(activityClassNames[i])) {
        className = packageName + activityClassNames[i];
      }
    }
    return className;
  }

  static void checkNonNegative(int value) {
    // junit's Assert throws AssertionFailedError, an Error, when value is negative, so callers do
    // not recover from it.
    Assert.assertTrue(value >= 0);
  }

  static void configureActionBar(ActionBar actionBar) {
    if (actionBar != null) {
      // Show the home element.
      actionBar.setDisplayShowHomeEnabled(true);

      // Enable the app icon as a home button.
      actionBar.setHomeButtonEnabled(true);

      // Do not display the custom view.
      actionBar.setDisplayShowCustomEnabled(false);

      // Turn the up affordance on and then off again.
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(false);

      // Show the title.
      actionBar.setDisplayShowTitleEnabled(true);

      // Use the app name as the title.
      actionBar.setTitle(R.string.app_name);
    }

  }
  
  /**
   * Both menus go into the same Menu, with the preferences items inflated before the default
   * items.
   */
  static void inflateMenus(MenuInflater menuInflater, Menu menu) {
    menuInflater.inflate(R.menu.mivorio_preferences_options_menu, menu);
    menuInflater.inflate(R.menu.default_options_menu, menu);
  }

  /**
   * Returns true only when the item was acted on. False tells the caller to fall back to its own
   * or the superclass handling, and that includes a home press with no usable launcher.
   */
  static boolean handleOptionsItem(Activity activity, MenuItem item) {
    boolean handled = true;
    switch (item.getItemId()) {
    case R.id.preferences:
      Intent prefIntent = new Intent(activity, MivorioPreferencesActivity.class);
      // With CLEAR_TOP, if the preferences activity is already in the task, the activities above
      // it are finished instead of a second copy being stacked.
      prefIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(prefIntent);
      break;
    case R.id.about:
      activity.showDialog(0);
      break;
    case android.R.id.home:
      // Attempt to launch the launcher Activity.
      Intent intent = findLauncherIntent(activity);
      if (intent != null) {
        activity.startActivity(intent);
      }
      else {
        handled = false;
      }
      break;
    default:
      handled = false;
      break;
    }
    return handled;
  }
  
  /**
   * Returns null when the resource is empty, the class cannot be loaded, the class is not an
   * Activity, or it is the current activity, so home never relaunches the screen already shown.
   */
  private static Intent findLauncherIntent(Context activity) {
    String applicationPackage = activity.getPackageName();
    String currentClassName = activity.getClass().getName();
    Intent intent = null;
    String launcherClassName
        = activity.getResources().getString(R.string.activity_launcher_name);
    if (!launcherClassName.equals("")) {
      launcherClassName = applicationPackage + "." + launcherClassName;
      try {
        Class<?> launcherClass = Class.forName(launcherClassName);
        if (Activity.class.isAssignableFrom(launcherClass)) {
          // Only consider this if the launcher Activity is not the current Activity.
          if (!currentClassName.equals(launcherClass.getName())) {
            intent = new Intent(activity, launcherClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          }
        }
      }
      catch (ClassNotFoundException e) {
        // A missing class is only logged, so intent stays null and handleOptionsItem reports the
        // item as not handled.
        e.printStackTrace();
      }
    }
    return intent;
  }

  /**
   * Unlike configureActionBar, this changes only the title and leaves the display flags alone.
   */
  static void setActionBarTitle(ActionBar actionBar) {
    if (actionBar != null) {
      actionBar.setTitle(R.string.app_name);
    }
  }
}
