package app.model;

/** One entry of the PDF tools list: id, label, "#RRGGBB" colour and icon. */
public class ToolItem {
    private final int id;
    private final String label;
    /**
     * Passed to Color.parseColor by ToolAdapter, so it must be a form it accepts, e.g. "#E53935".
     */
    private final String color;
    private final int icon;

    public ToolItem(int id, String label, String color, int icon) {
        this.id = id;
        this.label = label;
        this.color = color;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }
}
