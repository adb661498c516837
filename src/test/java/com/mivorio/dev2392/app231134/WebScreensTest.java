/*
 * Robolectric tests of the web page screens reached from the launcher. open() turns a launcher row
 * title into the activity that row starts, and back() sends a full back key press. One test walks
 * all nine rows, checking the page each one loads and its loading spinner. The others check
 * refresh, history-aware back and downloads on a custom page, and the about dialog and home button
 * on a Facebook page.
 */
package com.mivorio.dev2392.app231134;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * These are the row titles as the launcher shows them, and eachRowLoadsItsPageWithSpinner
     * opens each in turn, so a new row is covered only once its title is added here.
     */
    static final String[] TITLES = { "Custom page 1", "Custom page 2", "Custom page 3",
            "Facebook 1", "Facebook 2", "Facebook 3", "Facebook 4", "Facebook 5", "Facebook 6" };

    /**
     * Takes the activity class named in the component of the Intent that LauncherTest.tap returns
     * for the title, then builds it with that same Intent and runs it through its start-up
     * lifecycle.
     */
    static Activity open(String title) throws Exception {
        Intent intent = LauncherTest.tap(title);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Sends a down event and then an up event for the back key, the pair a real press produces.
     */
    static void back(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Each row opens its page; its spinner follows page start and finish, menu built late or not. */
    @Test
    public void eachRowLoadsItsPageWithSpinner() throws Exception {
        for (String title : TITLES) {
            Activity screen = open(title);
            WebView web = screen.findViewById(R.id.webView1);
            // Each screen's expected URL sits in a string resource named after its class, for
            // example Custompage79581_webview_content, which getIdentifier resolves at run time.
            String name = screen.getClass().getSimpleName() + "_webview_content";
            assertEquals(title, screen.getString(screen.getResources().getIdentifier(name, "string",
                    screen.getPackageName())), shadowOf(web).getLastLoadedUrl());
            WebViewClient client = shadowOf(web).getWebViewClient();
            client.onPageStarted(web, "about:blank", null);
            MenuBuilder menu = new MenuBuilder(screen);
            ((SherlockActivity) screen).onCreateOptionsMenu(menu);
            // The refresh item carries an action view while a page is loading; finishing the page
            // clears it and a new start brings it back.
            MenuItem refresh = menu.findItem(R.id.refresh);
            assertNotNull(title, refresh.getActionView());
            client.onPageFinished(web, "about:blank");
            assertNull(title, refresh.getActionView());
            client.onPageStarted(web, "about:blank", null);
            assertNotNull(title, refresh.getActionView());
        }
    }

    @Test
    public void refreshBackAndDownload() throws Exception {
        Custompage79581 screen = (Custompage79581) open("Custom page 1");
        ShadowWebView web = shadowOf(screen.webView);
        // The refresh choice is expected to be reported as handled and to reload the web view
        // exactly once.
        assertTrue(screen.onOptionsItemSelected(ActivityHelperTest.item(screen, R.id.refresh)));
        assertEquals(1, web.getReloadInvocations());

        // With two history entries, the first back press steps back inside the web view. The
        // second press has nowhere left to go back to, so it finishes the screen instead.
        web.pushEntryToHistory("file:///android_asset/Custompage79581.html");
        web.pushEntryToHistory("file:///android_asset/Custompage79582.html");
        back(screen);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        back(screen);
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(screen.isFinishing());

        // A download start is expected to hand its URL to another app as an ACTION_VIEW intent;
        // only the URL is checked.
        web.getDownloadListener().onDownloadStart("https://example.com/a.pdf", "", "", "", 1);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/a.pdf", view.getDataString());
        // With no app to take it the download is dropped quietly.
        shadowOf(screen.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so passing here shows the screen catches it and starts
        // nothing.
        web.getDownloadListener().onDownloadStart("https://example.com/b.pdf", "", "", "", 1);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aboutAndHome() throws Exception {
        Facebook23408 screen = (Facebook23408) open("Facebook 6");
        assertTrue(screen.onOptionsItemSelected(ActivityHelperTest.item(screen, R.id.about)));
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        // The title and message are the fixed text the about dialog is expected to show.
        assertEquals("Mivorio App", shadowOf(about).getTitle());
        assertEquals("Version 1.0", shadowOf(about).getMessage());

        // android.R.id.home is the action bar's home button; choosing it is expected to start
        // MainActivity.
        assertTrue(screen.onOptionsItemSelected(ActivityHelperTest.item(screen, android.R.id.home)));
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
