package app.pdf.ui.viewer.model;

/** One bookmark of a PDF: its row id in PdfDatabase, title and page number. */
public class BookmarkItem {
    /**
     * The _id of the bookmarks row; deleteBookmarks deletes by it.
     */
    private final long id;
    private final String title;
    /**
     * getBookmarks orders a PDF's bookmarks by this number.
     */
    private final int pageNumber;

    public BookmarkItem(long id, String title, int pageNumber) {
        this.id = id;
        this.title = title;
        this.pageNumber = pageNumber;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
