/*
 * Drives every screen under Robolectric against the servers that Screens.pointAppAtStandIn points
 * the app at, starting each test from the news screen built in openNews. Screens are opened as a
 * user opens them, by a menu click or a row tap, and are then built from the intent the previous
 * screen started. Each load is awaited until the loading dialog closes.
 */
package com.obbetor.ikatsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obbetor.ikatsi.model.Posting;
import com.obbetor.ikatsi.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;

/**
 * Each job of the app, reached from the launcher as a user reaches it, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Kept so that restoreConstants can undo tests that overwrite these static fields. The server
     * addresses need no saving, because openNews resets them through pointAppAtStandIn before
     * every test.
     */
    private static final String QUERY_ABOUT = Constant.QUERY_ABOUT;
    private static final String KEY_SPREAD_SHEET = Constant.KEY_SPREAD_SHEET;

    private MainActivity main;

    @Before
    public void openNews() throws Exception {
        Screens.pointAppAtStandIn();
        // setup runs the lifecycle through resume, so the news request is already under way when
        // waitForLoad begins.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitForLoad();
    }

    @After
    public void restoreConstants() {
        Constant.QUERY_ABOUT = QUERY_ABOUT;
        Constant.KEY_SPREAD_SHEET = KEY_SPREAD_SHEET;
    }

    /** Opens the screen that the news screen's menu item starts, and waits for its load. */
    private Activity openFromMenu(int item) throws Exception {
        // The shadow calls the menu handler, which only records the started intent, so open has to
        // build the new screen itself.
        shadowOf(main).clickMenuItem(item);
        Activity activity = open(main);
        Screens.waitForLoad();
        return activity;
    }

    /** Builds the screen that the given screen started last. */
    private static Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component, so any screen started by an explicit intent
        // can be built this way.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void newsScreenListsTheNewsPosts() {
        assertEquals("News", main.getTitle().toString());
        assertEquals(Arrays.asList("Alumni Reunion 2026", "Scholarship Fund Opens", "New Campus Library"),
                Screens.texts(main, R.id.tvTitleNews));
        assertEquals(Arrays.asList("News", "News", "News"), Screens.texts(main, R.id.tvCategory));
        assertEquals("All classes meet again on campus for the grand reunion on 20 December.",
                Screens.texts(main, R.id.tvDescriptionNews).get(0));
    }

    @Test
    public void searchLooksInTheNewsOrInAllCategories() throws Exception {
        ((EditText) main.findViewById(R.id.etSearch)).setText("REUNION");
        // The query is sent as typed, in capitals, so finding "Alumni Reunion 2026" relies on how
        // the server compares case.
        main.findViewById(R.id.btnSearch).performClick();
        Screens.waitForLoad();
        assertEquals(Arrays.asList("Alumni Reunion 2026"), Screens.texts(main, R.id.tvTitleNews));

        ((CheckBox) main.findViewById(R.id.cbAllCategories)).setChecked(true);
        // With the box ticked, the same text goes to getSearchAll, so the live-event post joins
        // the result.
        main.findViewById(R.id.btnSearch).performClick();
        Screens.waitForLoad();
        assertEquals(Arrays.asList("Alumni Reunion 2026", "Reunion Night Live"), Screens.texts(main, R.id.tvTitleNews));
    }

    @Test
    public void readAndRowTapOpenThePostInDetail() throws Exception {
        // The Read button on the third row and a tap on the second row are both expected to start
        // DetailPostingActivity with the post as its extra.
        Screens.rows(main).get(2).findViewById(R.id.btnRead).performClick();
        Activity detail = open(main);
        assertEquals("New Campus Library", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("The new library is open to alumni with their member card.",
                ((TextView) detail.findViewById(R.id.tvContent)).getText().toString().trim());

        Screens.rows(main).get(1).performClick();
        Posting posting = shadowOf(main).getNextStartedActivity().getParcelableExtra(DetailPostingActivity.EXTRA_POSTING);
        assertEquals("Scholarship Fund Opens", posting.getTitle());
    }

    @Test
    public void shareSendsThePostToTheChooser() {
        Screens.rows(main).get(0).findViewById(R.id.btnShare).performClick();
        // Sharing is expected to start a chooser whose inner intent carries the title in brackets,
        // then a blank line, then the description.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("[Alumni Reunion 2026]\n\nAll classes meet again on campus"));
    }

    @Test
    public void liveEventsListAndPlayTheEvent() throws Exception {
        Activity live = openFromMenu(R.id.action_live_event);
        assertEquals(Arrays.asList("Reunion Night Live", "Graduation Ceremony Live"),
                Screens.texts(live, R.id.tvTitleLiveEvent));

        Screens.rows(live).get(1).performClick();
        Activity play = open(live);
        assertEquals("Graduation Ceremony Live", ((TextView) play.findViewById(R.id.tvTitle)).getText().toString());
        // The WebView shadow keeps what loadDataWithBaseURL received, so the post's HTML can be
        // checked for its embed URL.
        String page = shadowOf((WebView) play.findViewById(R.id.wvVideo)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("https://www.youtube.com/embed/graduation-ceremony"));
    }

    @Test
    public void aboutShowsTheAboutPageOrSaysThereIsNone() throws Exception {
        Activity about = openFromMenu(R.id.action_about);
        assertEquals("About Us", ((TextView) about.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("The alumni association keeps graduates of every class in touch.",
                ((TextView) about.findViewById(R.id.tvContent)).getText().toString().trim());

        // A query that matches no page leads to an empty list, so the title shows the no_page
        // text.
        Constant.QUERY_ABOUT = "no such page";
        about = openFromMenu(R.id.action_about);
        assertEquals("No page found", ((TextView) about.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void databaseShowsTheAlumniSheet() throws Exception {
        Activity database = openFromMenu(R.id.action_database);
        assertEquals(Arrays.asList("1.", "2.", "3."), Screens.texts(database, R.id.tvNumber));
        assertEquals(Arrays.asList("Budi Santoso", "Siti Rahma", "Andi Wijaya"), Screens.texts(database, R.id.tvName));
        assertEquals("Jl. Sudirman 5, Jakarta", Screens.texts(database, R.id.tvAddress).get(1));
        assertEquals("2005 - 2009", Screens.texts(database, R.id.tvPeriod).get(2));
    }

    @Test
    public void databaseWithNoServerSaysSoAndRefreshLoadsTheSheet() throws Exception {
        String standIn = Constant.BASE_URL_SPREAD_SHEET;
        // Binding port 0 and closing it leaves a port with nothing listening, so the sheet request
        // fails on connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Constant.BASE_URL_SPREAD_SHEET = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        Activity database = openFromMenu(R.id.action_database);
        // The failure is expected as an Error toast, a dismissed dialog and an empty list.
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, Screens.rows(database).size());

        Constant.BASE_URL_SPREAD_SHEET = standIn;
        shadowOf(database).clickMenuItem(R.id.action_refresh);
        Screens.waitForLoad();
        assertEquals(Arrays.asList("Budi Santoso", "Siti Rahma", "Andi Wijaya"), Screens.texts(database, R.id.tvName));
    }

    @Test
    public void databaseWithAnUnknownOrEmptySheetSaysSo() throws Exception {
        Activity database = null;
        // An unknown sheet and an empty one must both end in Constant.ERROR_NETWORK; the toast is
        // reset each time so that one case cannot pass on the other's toast.
        for (String key : Arrays.asList("no-such-sheet", "empty-sheet")) {
            ShadowToast.reset();
            Constant.KEY_SPREAD_SHEET = key;
            database = openFromMenu(R.id.action_database);
            assertEquals(key, Constant.ERROR_NETWORK, ShadowToast.getTextOfLatestToast());
            assertFalse(key, ShadowDialog.getLatestDialog().isShowing());
        }
        ShadowToast.reset();
        // Refresh on the empty sheet must report the same error.
        shadowOf(database).clickMenuItem(R.id.action_refresh);
        Screens.waitForLoad();
        assertEquals(Constant.ERROR_NETWORK, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void databaseClosedBeforeTheSheetArrivesDoesNotCrash() throws Exception {
        // Nothing accepts on this socket yet, so the request waits without a reply while the
        // screen is destroyed.
        ServerSocket slow = new ServerSocket(0);
        Constant.BASE_URL_SPREAD_SHEET = "http://127.0.0.1:" + slow.getLocalPort() + "/";
        shadowOf(main).clickMenuItem(R.id.action_database);
        // Destroying the screen at once detaches the presenter before any reply.
        Robolectric.buildActivity(DatabaseActivity.class, shadowOf(main).getNextStartedActivity()).setup().destroy();
        // Accepting and closing the connection now makes the request fail after the screen is
        // gone.
        slow.accept().close();
        slow.close();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Waits until the failure has posted work to the main looper, then runs that work; the
        // test passes if the callback does not throw.
        for (long end = System.currentTimeMillis() + 10000; looper.isIdle() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        looper.idle();
    }
}
