/*
 * Holds one file or folder entry shown in the lists. Identity is the path alone, which equals and
 * hashCode use. getContentKey captures everything a row displays, so callers can tell whether the
 * same item needs redrawing.
 */
package app.viewer.model;

import android.net.Uri;

/** A file or folder shown in a list. Two items are the same item when they have the same path. */
public class FileItem {
    private String name;
    private String path;
    private Uri uri;
    private long size;
    private long dateModified;
    private Uri thumbnailUri;
    private boolean directory;
    /**
     * For folders, the number of entries; the file adapter shows it only when directory is set.
     */
    private int itemCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(Uri thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** What a row shows; two items with equal keys need no redraw. */
    public String getContentKey() {
        // The fields are joined with '|'; a file named a.pdf of 2048 bytes with date 0, no
        // thumbnail and count 0 gives "a.pdf|2048|0|null|0". The path is not part of the key.
        return name + "|" + size + "|" + dateModified + "|" + thumbnailUri + "|" + itemCount;
    }

    @Override
    public boolean equals(Object o) {
        // String.valueOf turns a null path into "null", so two items with null paths are equal.
        return o instanceof FileItem && String.valueOf(path).equals(String.valueOf(((FileItem) o).path));
    }

    @Override
    public int hashCode() {
        // Uses the same String.valueOf form as equals, so equal items hash alike.
        return String.valueOf(path).hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
