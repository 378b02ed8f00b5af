/*
 * Holds one swatch colour, fixed at creation, and a selected flag that setSelected may change
 * later.
 */
package app.pdf.ui.viewer.model;

/** One colour swatch of a colour picker row. */
public class ColorItem {
    private final int color;
    private boolean selected;

    public ColorItem(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
