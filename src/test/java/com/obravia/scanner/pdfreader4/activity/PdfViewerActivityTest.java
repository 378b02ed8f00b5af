/*
 * Tests for PdfViewerActivity and StarredPDFActivity over the PdfDatabase singleton. Each test
 * writes a small PDF to the cache directory with PDFBox, may insert bookmark rows straight into
 * the bookmarks table, and opens the viewer with the path under EXTRA_PATH. AsyncTasks run inline,
 * and the main looper is idled for a second after each open so loading is done before the
 * assertions. The checks cover page rendering, jumping to a bookmarked page, multi-select deletion
 * of bookmarks, the empty view, starring and history.
 */
package com.obravia.scanner.pdfreader4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.scanner.pdfreader4.StarredPDFActivity;
import com.pdf.editor.pdfviewer.pdfreader.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.pdf.ui.viewer.model.BookmarkItem;
import app.tools.PdfDatabase;
import app.viewer.adapter.BookmarkAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfViewerActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PdfDatabase db;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PDFBoxResourceLoader.init(context);
        // This is the instance the activities get, so rows written here are what they read.
        db = PdfDatabase.getInstance(context);
    }

    @After
    public void tearDown() throws Exception {
        // Closing alone would leave the static instance pointing at a closed database. Clearing
        // the private "instance" field by reflection makes the next test's getInstance build a new
        // one.
        db.close();
        Field instance = PdfDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A PDF whose pages are filled red, green, blue, ... and carry their number in Helvetica. */
    private String makePdf(String name, int pageCount) throws Exception {
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        PDDocument doc = new PDDocument();
        for (int i = 0; i < pageCount; i++) {
            PDPage page = new PDPage(PDRectangle.A6);
            doc.addPage(page);
            PDPageContentStream content = new PDPageContentStream(doc, page);
            // i % 3 cycles the fill colour: page 1 is red, page 2 green, page 3 blue, and page 4
            // red again.
            int c = colours[i % 3];
            content.setNonStrokingColor(Color.red(c), Color.green(c), Color.blue(c));
            content.addRect(0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
            content.fill();
            content.beginText();
            content.setFont(PDType1Font.HELVETICA, 12);
            content.newLineAtOffset(10, 10);
            content.showText("Page " + (i + 1));
            content.endText();
            // Each page's content stream is closed before the document is saved.
            content.close();
        }
        File file = new File(context.getCacheDir(), name);
        doc.save(file);
        doc.close();
        return file.getPath();
    }

    private void addBookmark(String path, String title, int page) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("title", title);
        // Page numbers are 1-based here: the checks below expect page 3 to show as list position
        // 2.
        values.put("page_number", page);
        db.getWritableDatabase().insert("bookmarks", null, values);
    }

    private ActivityController<PdfViewerActivity> open(String path) {
        Intent intent = new Intent(context, PdfViewerActivity.class).putExtra(PdfViewerActivity.EXTRA_PATH, path);
        ActivityController<PdfViewerActivity> controller = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void idle() {
        // A second of looper time runs delayed work as well as messages that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int firstPageShown(PdfViewerActivity viewer) {
        RecyclerView pages = viewer.findViewById(R.id.viewer_pages);
        return ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static View bookmarkRow(PdfViewerActivity viewer, int position) {
        RecyclerView list = viewer.findViewById(R.id.t_);
        // findViewByPosition returns null for positions that are not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static List<String> bookmarkRows(PdfViewerActivity viewer) {
        RecyclerView list = viewer.findViewById(R.id.t_);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row reads "title / page text", taken from z7 and yy.
            rows.add(((TextView) row.findViewById(R.id.z7)).getText() + " / " + ((TextView) row.findViewById(R.id.yy)).getText());
        }
        return rows;
    }

    @Test
    public void opensPdfShowsPageOneGoesToBookmarkedPageAndRecordsHistory() throws Exception {
        String path = makePdf("three.pdf", 3);
        addBookmark(path, "Last page", 3);
        PdfViewerActivity viewer = open(path).get();

        RecyclerView pages = viewer.findViewById(R.id.viewer_pages);
        ImageView first = (ImageView) pages.getLayoutManager().findViewByPosition(0);
        Bitmap page = ((BitmapDrawable) first.getDrawable()).getBitmap();
        // Page one is filled red, so its rendered centre pixel must be exactly Color.RED.
        assertEquals(Color.RED, page.getPixel(page.getWidth() / 2, page.getHeight() / 2));

        // The only bookmark points at page 3, so the first visible page must become position 2.
        bookmarkRow(viewer, 0).performClick();
        idle();
        assertEquals(2, firstPageShown(viewer));
        // Opening the file records its path as the first history entry.
        assertEquals(path, db.getHistory().get(0));
    }

    @Test
    public void deletingSelectedBookmarksRemovesThemAndTapsOpenAgain() throws Exception {
        String path = makePdf("marks.pdf", 3);
        addBookmark(path, "Intro", 1);
        addBookmark(path, "Middle", 2);
        addBookmark(path, "End", 3);
        PdfViewerActivity viewer = open(path).get();
        // Rows come out in page order, labelled "Page n".
        assertEquals("[Intro / Page 1, Middle / Page 2, End / Page 3]", bookmarkRows(viewer).toString());

        // A finger held on the first row selects it, also when it is lifted at once; a tap adds the second.
        BookmarkAdapter adapter = (BookmarkAdapter) ((RecyclerView) viewer.findViewById(R.id.t_)).getAdapter();
        View held = bookmarkRow(viewer, 0);
        // Both events share this down time, so the UP belongs to the same gesture.
        long down = SystemClock.uptimeMillis();
        held.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Runs the main looper one task at a time until action mode exists, so the UP is sent only
        // after the long press has taken effect.
        while (adapter.actionMode == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        held.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // In action mode a tap on another row adds that row to the selection.
        bookmarkRow(viewer, 1).performClick();
        // b5 is invoked on the action mode's menu. Afterwards only End may remain, both on screen
        // and in the database.
        adapter.actionMode.getMenu().performIdentifierAction(R.id.b5, 0);
        idle();

        assertEquals("[End / Page 3]", bookmarkRows(viewer).toString());
        List<BookmarkItem> stored = db.getBookmarks(path);
        assertEquals(1, stored.size());
        assertEquals("End", stored.get(0).getTitle());

        // Once deletion is done, a tap navigates again: End's page 3 is position 2.
        bookmarkRow(viewer, 0).performClick();
        idle();
        assertEquals(2, firstPageShown(viewer));
    }

    @Test
    public void pdfWithoutBookmarksShowsEmptyView() throws Exception {
        PdfViewerActivity viewer = open(makePdf("plain.pdf", 1)).get();
        // le must be visible when the file has no bookmarks.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.le).getVisibility());
    }

    @Test
    public void starredPdfIsListedOpensAndLeavesWhenUnstarred() throws Exception {
        String path = makePdf("star.pdf", 1);
        PdfViewerActivity viewer = open(path).get();
        // The first click stars the file.
        viewer.findViewById(R.id.viewer_star).performClick();

        ActivityController<StarredPDFActivity> starred = Robolectric.buildActivity(StarredPDFActivity.class).setup();
        ListView list = starred.get().findViewById(R.id.starred_list);
        assertEquals(1, list.getAdapter().getCount());
        // The list shows the file name, yet opening the entry passes the full path.
        assertEquals("star.pdf", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(starred.get()).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(path, started.getStringExtra(PdfViewerActivity.EXTRA_PATH));

        // The starred screen is paused while a second viewer unstars the file. On resume it must
        // reload and show the empty view.
        starred.pause();
        open(path).get().findViewById(R.id.viewer_star).performClick();
        starred.resume();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, starred.get().findViewById(R.id.starred_empty).getVisibility());
    }

    @Test
    public void clearHistoryEmptiesHistory() throws Exception {
        open(makePdf("seen.pdf", 1));
        // One open adds exactly one history entry.
        assertEquals(1, db.getHistory().size());
        db.clearHistory();
        assertTrue(db.getHistory().isEmpty());
    }
}
