/*
 * Keeps in one SQLite database, shared through a single process-wide instance, three tables keyed
 * by file path: the history of opened PDFs with their last opening time, the bookmarks of each PDF
 * with a title and page, and the set of starred PDFs. Reads return fresh lists built from a cursor
 * that is closed before returning.
 */
package app.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.pdf.ui.viewer.model.BookmarkItem;

/** History of opened PDFs, their bookmarks and the starred PDFs. */
public class PdfDatabase extends SQLiteOpenHelper {
    private static PdfDatabase instance;

    private PdfDatabase(Context context) {
        // The helper is built on the application context, so the shared instance holds no
        // activity; the schema is version 1.
        super(context.getApplicationContext(), "pdf_reader.db", null, 1);
    }

    public static synchronized PdfDatabase getInstance(Context context) {
        if (instance == null) instance = new PdfDatabase(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // path is the primary key, so each PDF has at most one history row.
        db.execSQL("CREATE TABLE history (path TEXT PRIMARY KEY, last_opened INTEGER)");
        db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, title TEXT, page_number INTEGER)");
        db.execSQL("CREATE TABLE starred (path TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void clearHistory() {
        getWritableDatabase().delete("history", null, null);
    }

    /** The bookmarks of one PDF, by page. */
    public List<BookmarkItem> getBookmarks(String pdfPath) {
        List<BookmarkItem> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("bookmarks", new String[]{"_id", "title", "page_number"},
                "path = ?", new String[]{String.valueOf(pdfPath)}, null, null, "page_number")) {
            while (c.moveToNext()) {
                items.add(new BookmarkItem(c.getLong(0), c.getString(1), c.getInt(2)));
            }
        }
        return items;
    }

    public void deleteBookmarks(List<BookmarkItem> items) {
        SQLiteDatabase db = getWritableDatabase();
        for (BookmarkItem item : items) {
            // Bookmarks are deleted one at a time by row id; ids not in the table match no row and
            // change nothing.
            db.delete("bookmarks", "_id = ?", new String[]{String.valueOf(item.getId())});
        }
    }

    /** Records that a PDF was opened now. */
    public void addHistory(String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("last_opened", System.currentTimeMillis());
        // CONFLICT_REPLACE turns a second opening of the same path into a new last_opened time,
        // which moves it to the front of getHistory.
        getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The opened PDFs, most recent first. */
    public List<String> getHistory() {
        return paths("history", "last_opened DESC");
    }

    public void setStarred(String path, boolean starred) {
        if (starred) {
            ContentValues values = new ContentValues();
            values.put("path", path);
            // CONFLICT_IGNORE makes starring an already starred path a no-op, so one row per path
            // remains.
            getWritableDatabase().insertWithOnConflict("starred", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } else {
            getWritableDatabase().delete("starred", "path = ?", new String[]{path});
        }
    }

    public boolean isStarred(String path) {
        // Reads the whole starred table and searches it in memory.
        return getStarred().contains(path);
    }

    public List<String> getStarred() {
        return paths("starred", "path");
    }

    private List<String> paths(String table, String orderBy) {
        List<String> paths = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(table, new String[]{"path"}, null, null, null, null, orderBy)) {
            while (c.moveToNext()) paths.add(c.getString(0));
        }
        return paths;
    }
}
