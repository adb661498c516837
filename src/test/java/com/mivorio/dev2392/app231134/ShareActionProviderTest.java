/*
 * Tests the share action provider, its chooser view, and the ChooserDataModel that ranks share
 * targets by recorded choices. setUp registers three fake targets for one plain text share intent.
 * chooser builds the provider's action view and attaches it to the activity so its buttons and
 * popup list work, and model fetches the data model for a history file name. Each test uses its
 * own history file name, so recorded choices do not carry over between tests. choose finds a
 * target by package name in the model's current order, which can change after every choice.
 */
package com.mivorio.dev2392.app231134;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.internal.view.menu.MenuItemImpl;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActionProviderTest {
    /**
     * The resolve infos registered against this one intent are the targets the model lists.
     */
    private final Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Title http://example.com/a");
    private MainActivity activity;

    /** Registers the share targets Mail, Chat and Notes, in that order. */
    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // With no history, the tests expect Mail first, so registration order sets the starting
        // order.
        for (String name : new String[] { "Mail", "Chat", "Notes" }) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = name;
            info.activityInfo.name = name + ".Share";
            info.nonLocalizedLabel = name;
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(share, info);
        }
    }

    /** A provider as the action bar makes it, its chooser view on screen. */
    private ActivityChooserView chooser(ShareActionProvider provider, String historyFile) {
        provider.historyFile = historyFile;
        provider.setShareIntent(share);
        ActivityChooserView view = (ActivityChooserView) provider.onCreateActionView();
        // Wrap-content params put the view in the layout, so the popup list has something to
        // anchor to.
        activity.addContentView(view, new ViewGroup.LayoutParams(-2, -2));
        return view;
    }

    private ChooserDataModel model(String historyFile) {
        ChooserDataModel model = ChooserDataModel.getInstance(activity, historyFile);
        model.setIntent(share);
        return model;
    }

    private static void choose(ChooserDataModel model, String name, int times) {
        for (int i = 0; i < times; i++) {
            int index = 0;
            // The index is searched again on each pass, because a choice can reorder the targets.
            // The loop only ends when the name is registered.
            while (!model.getActivity(index).activityInfo.packageName.equals(name)) {
                index++;
            }
            model.chooseActivity(index);
        }
    }

    private static String defaultName(ChooserDataModel model) {
        return model.getDefaultActivity().activityInfo.packageName;
    }

    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getPackageName();
    }

    @Test
    public void choosingATargetStartsTheShareIntentAimedAtItAndRecordsIt() {
        ShareActionProvider provider =
                new ShareActionProvider(activity.getSupportActionBar().getThemedContext());
        ActivityChooserView view = chooser(provider, "job");
        // With no history the default button aims at Mail, the first target.
        view.defaultActivityButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("Mail", "Mail.Share"), intent.getComponent());
        assertEquals("Title http://example.com/a", intent.getStringExtra(Intent.EXTRA_TEXT));
        // Mail is now the default on its button, so the list leaves it out: row 1 is Notes.
        view.expandActivityOverflowButton.performClick();
        // With Mail left out, row 0 is Chat and row 1 is Notes.
        view.getListPopupWindow().getListView().performItemClick(null, 1, 1);
        assertEquals("Notes", started());
        SubMenu menu = new MenuBuilder(activity).addSubMenu("Share");
        // The submenu lists all three targets: Notes, then Mail, then Chat at index 2.
        provider.onPrepareSubMenu(menu);
        // Notes and Mail, chosen once each, list the newer choice first; Chat comes last.
        assertEquals("Notes", menu.getItem(0).getTitle());
        ((MenuItemImpl) menu.getItem(2)).invoke();
        assertEquals("Chat", started());
        // Three choices are recorded: Mail, Notes and Chat.
        assertEquals(3, model("job").mHistoricalRecords.size());
    }

    @Test
    public void mostChosenBecomesDefaultAndPersists() throws Exception {
        ChooserDataModel model = model("persist");
        // Chat, chosen twice, outweighs Notes, chosen once.
        choose(model, "Chat", 2);
        choose(model, "Notes", 1);
        assertEquals("Chat", defaultName(model));
        // A second name for the same file gives a new model, which reads the file.
        ChooserDataModel read = model("persist.xml");
        // The file is read in the background, so this polls up to 500 times, 10 ms apart (about 5
        // s). It idles the main looper each time, so the loaded history can reach the model.
        for (int i = 0; i < 500 && !defaultName(read).equals("Chat"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Chat", defaultName(read));
    }

    @Test
    public void historyOver50KeepsTheNewest50() {
        ChooserDataModel model = model("trim");
        choose(model, "Mail", 3);
        choose(model, "Chat", 50);
        // Fifty-three choices are trimmed to 50. The newest 50 are all Chat, so the three Mail
        // records are gone.
        assertEquals(50, model.mHistoricalRecords.size());
        for (Object record : model.mHistoricalRecords) {
            assertEquals("Chat", ((HistoricalRecord) record).activity.getPackageName());
        }
    }

    @Test
    public void newDefaultWeighsAboveTheOld() {
        ActivityChooserView view = chooser(
                new ShareActionProvider(activity.getSupportActionBar().getThemedContext()), "default");
        // Three choices of Mail make it the default.
        choose(view.adapter.getDataModel(), "Mail", 3);
        // A long press lists every target, the default first, to pick a new one.
        view.defaultActivityButton.performLongClick();
        // The long-press list shows Mail, Chat, Notes, so position 2 is Notes. Choosing it makes
        // Notes the default and puts Mail second.
        view.getListPopupWindow().getListView().performItemClick(null, 2, 2);
        assertEquals("Notes", defaultName(view.adapter.getDataModel()));
        assertEquals("Mail", view.adapter.getDataModel().getActivity(1).activityInfo.packageName);
    }

    @Test
    public void shareItemHiddenWithoutAvailabilityCheck() {
        ShareActionProvider provider = new ShareActionProvider(activity);
        // Without an availability check the provider reports itself hidden.
        assertFalse(provider.isVisible());
        provider.setAvailabilityCheck(new AvailabilityCheck() {
            @Override
            public boolean isAvailable() {
                return true;
            }
        });
        assertTrue(provider.isVisible());
    }
}
