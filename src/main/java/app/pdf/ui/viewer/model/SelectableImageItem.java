package app.pdf.ui.viewer.model;

/** One filter thumbnail: the filter type (a Styler mode) and whether it is the chosen one. */
public class SelectableImageItem {
    private final int filterType;
    /**
     * Mutable, so the chosen filter can move without rebuilding the list.
     */
    private boolean selected;

    public SelectableImageItem(int filterType, boolean selected) {
        this.filterType = filterType;
        this.selected = selected;
    }

    public int getFilterType() {
        return filterType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
