/*
 * Walks the app from its launcher for manual inspection: it prints each screen's rows, title and
 * visible views, and saves a 480x800 PNG of each under target/screens. System properties choose
 * how far to go: row taps a launcher row, pull drags that screen's list, tap opens a list entry,
 * and share sends it through a fake Mail target. follow pops the started intent and only opens it
 * when it targets this app; otherwise it just prints it. show runs the services the screen
 * started, then prints and saves it. NATIVE graphics mode makes drawing produce real pixels.
 */
package com.mivorio.dev2392.app231134;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The README's start, left out of the normal test run: launches the manifest's launcher, prints
 * its rows and saves it as target/screens/launcher.png; with -Drow=TITLE it taps that row and
 * prints and saves the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = open(launch);
        ListView list = launcher.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("row " + i + ": " + list.getAdapter().getItem(i));
        }
        save(launcher, "launcher");
        String row = System.getProperty("row");
        if (row == null) {
            return;
        }
        // Every row equal to the title is clicked. If none matches, nothing starts and follow
        // returns null.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
        Activity screen = follow(launcher);
        // The pull drags the list's parent, the refresh container, and show then runs the refresh
        // service it starts.
        if (screen != null && System.getProperty("pull") != null) {
            PullToRefreshTest.pull((View) screen.findViewById(android.R.id.list).getParent(), 400);
            show(screen);
        }
        if (screen != null && System.getProperty("tap") != null) {
            ListView rows = screen.findViewById(android.R.id.list);
            // The tap property gives the row position to click.
            int i = Integer.getInteger("tap");
            rows.performItemClick(null, i, rows.getItemIdAtPosition(i));
            Activity reader = follow(screen);
            if (reader != null && System.getProperty("share") != null) {
                // A sample app on the simulated phone that takes shared text.
                ResolveInfo mail = new ResolveInfo();
                mail.activityInfo = new ActivityInfo();
                mail.activityInfo.packageName = "Mail";
                mail.activityInfo.name = "Mail.Share";
                mail.nonLocalizedLabel = "Mail";
                shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                        new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
                ((SherlockFragmentActivity) reader).supportInvalidateOptionsMenu();
                ShadowLooper.idleMainLooper();
                show(reader);
                // Using the provider's history file yields the model behind its chooser, so the
                // printed targets match the screen.
                ChooserDataModel model = ChooserDataModel.getInstance(reader,
                        ((RSSContentActivity) reader).shareProvider.historyFile);
                for (int t = 0; t < model.getActivityCount(); t++) {
                    System.out.println("share target: " + model.getActivity(t).loadLabel(app.getPackageManager()));
                }
                // The default button sends to Mail. That intent belongs to another package, so
                // follow only prints it.
                reader.getWindow().getDecorView().findViewById(R.id.abs__default_activity_button)
                        .performClick();
                follow(reader);
            }
        }
    }

    /** Opens the screen the activity started, runs the services it starts, prints and saves it. */
    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents with no component or for another package are printed instead of opened.
        if (next == null || next.getComponent() == null
                || !next.getComponent().getPackageName().equals(from.getPackageName())) {
            System.out.println("started intent: " + next + " extras " + (next == null ? null
                    : next.getExtras()));
            return null;
        }
        return show(open(next));
    }

    /** Runs the services the screen started, then prints and saves it. */
    static Activity show(Activity screen) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Started services are popped and run one at a time until none remain, including any that
        // earlier ones started.
        for (Intent service; (service = shadowOf((Application) app).getNextStartedService()) != null;) {
            Robolectric.buildIntentService(Class.forName(service.getComponent().getClassName())
                    .asSubclass(IntentService.class), service).create().handleIntent();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("screen: " + screen.getClass().getName());
        // Sherlock activities keep their title in the support action bar.
        System.out.println("title: " + (screen instanceof SherlockActivity
                ? ((SherlockActivity) screen).getSupportActionBar().getTitle() : screen.getTitle()));
        print(screen.getWindow().getDecorView());
        save(screen, screen.getClass().getSimpleName());
        return screen;
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void print(View view) {
        // Hidden views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getContentDescription() != null) {
            System.out.println("button: " + view.getContentDescription());
        }
        // A web view prints its loaded URL or its HTML, a text view prints non-empty text, and
        // only other view groups are walked. A view with a content description still prints its
        // text or children.
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            System.out.println(web.getLastLoadedUrl() != null || web.getLastLoadDataWithBaseURL() == null
                    ? "url: " + web.getLastLoadedUrl() : "html: " + web.getLastLoadDataWithBaseURL().data);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Exact 480x800 measure and layout give every saved image the same size, whatever the
        // display settings.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The path is relative to the working directory, and its folder is created when missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
