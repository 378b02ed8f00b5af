/*
 * Tests for BrowsePDFActivity against Robolectric's external storage. setUp fills that storage
 * with three one-page PDFs, a text file and an empty folder: beta.pdf at the top, alpha.pdf and
 * gamma.pdf inside Docs. start builds and resumes the activity, then idles the main looper.
 * Helpers fire toolbar or drawer menu actions, read file names from each pager fragment or from
 * the folder view, and pop the next activity the application was asked to start. AsyncTasks run
 * inline, so loading has finished by the time settle returns.
 */
package com.obravia.scanner.pdfreader4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.obravia.scanner.pdfreader4.AboutActivity;
import com.obravia.scanner.pdfreader4.SettingsActivity;
import com.obravia.scanner.pdfreader4.StarredPDFActivity;
import com.obravia.scanner.pdfreader4.receiver.PushReceiver;
import com.pdf.editor.pdfviewer.pdfreader.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import app.ads.lib.core.config.AdConfig;
import app.elvifen.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The home screen, its tabs, menu, drawer, rating dialog and reminder, on a storage the test fills. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File storage;
    private ActivityController<BrowsePDFActivity> controller;
    private BrowsePDFActivity home;

    @Before
    public void setUp() throws Exception {
        // Every AsyncTask then runs synchronously on the thread that executes it, so background
        // loading completes inside the call that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        storage = Environment.getExternalStorageDirectory();
        // Registers the storage root with the shadow environment as an external directory.
        ShadowEnvironment.addExternalDir(storage.getPath());
        // PDFBox for Android needs this context initialisation before it can save the documents
        // below.
        PDFBoxResourceLoader.init(app);
        for (String name : new String[]{"beta.pdf", "Docs/alpha.pdf", "Docs/gamma.pdf"}) {
            File file = new File(storage, name);
            file.getParentFile().mkdirs();
            // try-with-resources closes each document once it is saved.
            try (PDDocument document = new PDDocument()) {
                document.addPage(new PDPage());
                document.save(file);
            }
        }
        // A non-PDF file and an empty folder let the tests check what each list leaves out or
        // shows.
        new File(storage, "Docs/notes.txt").createNewFile();
        new File(storage, "Docs/Empty").mkdirs();
    }

    private void start() {
        // setup() runs create, start, post-create, resume and visible in order.
        controller = Robolectric.buildActivity(BrowsePDFActivity.class).setup();
        home = controller.get();
        settle();
    }

    private static void settle() {
        // Advancing 500 ms of looper time also runs messages that become due in that window, not
        // only the ones already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private Intent nextStarted() {
        // Each call removes the oldest recorded start, so tests read the starts in the order they
        // happened.
        return shadowOf(app).getNextStartedActivity();
    }

    private void menu(int id) {
        ((Toolbar) home.findViewById(R.id.yh)).getMenu().performIdentifierAction(id, 0);
        settle();
    }

    private void drawer(int id) {
        ((NavigationView) home.findViewById(R.id.qh)).getMenu().performIdentifierAction(id, 0);
        settle();
    }

    private RecyclerView tab(int page) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the container id and
        // the page index. The tests read page 0 as the recent list and page 1 as the device list.
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.rf + ":" + page)
                .getView().findViewById(R.id.pdf_list);
    }

    private RecyclerView folder() {
        return ((ViewGroup) home.findViewById(R.id.hx)).findViewById(R.id.pdf_list);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only attached children are read, which is enough for lists of at most three rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.file_name)).getText().toString());
        }
        return names;
    }

    private String openedPath() {
        Intent intent = nextStarted();
        // The test fails here if the next start is not the viewer, before it reads the path extra.
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(PdfViewerActivity.EXTRA_PATH);
    }

    @Test
    public void startShowsThreeTabsAndTheDrawerAndScanOpensTheCamera() {
        start();
        assertEquals(3, ((TabLayout) home.findViewById(R.id.wy)).getTabCount());
        assertEquals(8, ((NavigationView) home.findViewById(R.id.qh)).getMenu().size());
        // The permission is granted first because the test expects the scan click to start
        // CameraScannerActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.home_scan).performClick();
        assertEquals(CameraScannerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutStorageAccessItAsksAndTheAnswerOpensTheMainScreen() {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // Setting the all-files access op to ignored means start must send the user to the
        // settings screen instead of building the tabs.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        start();
        Intent ask = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        assertEquals(0, ((TabLayout) home.findViewById(R.id.wy)).getTabCount());
        // Back while access is still missing is expected to show a dialog rather than leave.
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        // The op is allowed again, and a result is delivered for the same settings intent. The
        // activity then builds its three tabs.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null);
        settle();
        assertEquals(3, ((TabLayout) home.findViewById(R.id.wy)).getTabCount());
    }

    @Test
    public void deviceTabListsSortsShowsAGridAndOpens() {
        start();
        menu(R.id.p1);
        // After the first menu action the three PDFs from every folder sit in one flat list in
        // name order. notes.txt and the Empty folder are absent.
        assertEquals(Arrays.asList("alpha.pdf", "beta.pdf", "gamma.pdf"), names(tab(1)));
        menu(R.id.p4);
        // The second action reverses the order, and the third switches to a three-column grid.
        assertEquals(Arrays.asList("gamma.pdf", "beta.pdf", "alpha.pdf"), names(tab(1)));
        menu(R.id.p5);
        assertEquals(3, ((GridLayoutManager) tab(1).getLayoutManager()).getSpanCount());
        // The reversed order is still in force, so the first row is gamma.pdf.
        tab(1).getChildAt(0).performClick();
        assertEquals(new File(storage, "Docs/gamma.pdf").getPath(), openedPath());
    }

    @Test
    public void recentTabListsAnOpenedPdfAndClearHistoryEmptiesIt() {
        start();
        // Opens whichever PDF comes first on the device tab, then runs the viewer on it so it
        // lands in history.
        tab(1).getChildAt(0).performClick();
        String opened = openedPath();
        Robolectric.buildActivity(PdfViewerActivity.class,
                new Intent(app, PdfViewerActivity.class).putExtra(PdfViewerActivity.EXTRA_PATH, opened)).setup();
        // The pause and resume are expected to refresh the recent tab with the file just viewed.
        controller.pause().resume();
        settle();
        assertEquals(Collections.singletonList(new File(opened).getName()), names(tab(0)));
        menu(R.id.of);
        // The o1 toast and the emptied list both confirm the history was cleared.
        assertEquals(home.getString(R.string.o1), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), names(tab(0)));
    }

    @Test
    public void folderTabOpensAFolderBackReturnsAndAPdfOpens() {
        // With ads off; otherwise Back shows the exit dialog before it leaves a folder.
        PrefsStore.get().putInt(AdConfig.KEY_NETWORK_TYPE, AdConfig.NetworkType.NO_NET.ordinal());
        start();
        ((TabLayout) home.findViewById(R.id.wy)).getTabAt(2).select();
        settle();
        // At the top level the expected order is the folder Docs, then beta.pdf. Inside Docs the
        // empty folder is listed and notes.txt is not.
        assertEquals(Arrays.asList("Docs", "beta.pdf"), names(folder()));
        folder().getChildAt(0).performClick();
        settle();
        assertEquals(Arrays.asList("Empty", "alpha.pdf", "gamma.pdf"), names(folder()));
        // Back inside a folder is expected to return to the parent folder rather than leave the
        // screen.
        home.onBackPressed();
        settle();
        assertEquals(Arrays.asList("Docs", "beta.pdf"), names(folder()));
        folder().getChildAt(1).performClick();
        assertEquals(new File(storage, "beta.pdf").getPath(), openedPath());
    }

    @Test
    public void drawerItemsStartTheirScreensAndShareSendsTheAppLink() {
        start();
        // These are parallel arrays: drawer item ids[i] must start screens[i].
        int[] ids = {R.id.oc, R.id.oe, R.id.os, R.id.ox, R.id.p6};
        Class<?>[] screens = {AboutActivity.class, StarredPDFActivity.class, PremiumNewActivity.class,
                SettingsActivity.class, PDFToolsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            drawer(ids[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // The share item starts a chooser. The wrapped send intent's text is base_link_app
        // followed by the package name.
        drawer(R.id.oy);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.base_link_app) + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Each call opens a new rating dialog from the drawer, fills the first RatingBar and the first
     * EditText found in it, and presses the positive button.
     */
    private Dialog rate(int stars, String comment) {
        drawer(R.id.ot);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        ((RatingBar) find(content, RatingBar.class)).setRating(stars);
        ((EditText) find(content, EditText.class)).setText(comment);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        return dialog;
    }

    /**
     * Depth-first search that returns the first view of the given type, or null if there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void ratingOutcomes() {
        start();
        // Five stars with no comment: the dialog closes and the market page for this package is
        // opened.
        assertFalse(rate(5, "").isShowing());
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        // Two stars with no comment: the dialog stays open and the te toast appears.
        assertTrue(rate(2, "").isShowing());
        assertEquals(home.getString(R.string.te), ShadowToast.getTextOfLatestToast());
        // Three stars with a comment: the dialog closes and the rate_thanks toast appears.
        assertFalse(rate(3, "could be faster").isShowing());
        assertEquals(home.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingSetsTheReminderItsNotificationOpensHomeAndReturningCancelsIt() {
        start();
        // finish must schedule an alarm. The intent saved in its PendingIntent is what the
        // receiver would be handed.
        home.finish();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        Intent fired = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
        // The intent is fed to PushReceiver directly instead of waiting for the alarm time.
        new PushReceiver().onReceive(app, fired);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification text comes from the alarm's "alarm_message" extra, and its content
        // intent starts BrowsePDFActivity.
        assertEquals(fired.getStringExtra("alarm_message"), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(BrowsePDFActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // A second start must cancel the pending alarm.
        start();
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
