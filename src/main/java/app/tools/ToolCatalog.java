/*
 * Builds the fixed lists of tool tiles, each a ToolItem made from an integer id, a label resolved
 * through the given Context, a hex color string and a drawable from the office reader module. Both
 * methods resolve labels at call time, so the text follows the Context's current locale and
 * resources. The same id always carries the same label, color and icon in both lists, so an id
 * identifies one tool whichever list it came from.
 */
package app.tools;

import android.content.Context;

import com.pdf.editor.pdfviewer.pdfreader.R;

import app.model.ToolItem;

import java.util.ArrayList;
import java.util.List;

public class ToolCatalog {
    /**
     * Returns a new ArrayList on each call, holding eleven tools in ascending id order 1 through
     * 11, so for this list an item's position equals its id minus one (id 7 sits at index 6).
     * Callers may change the returned list without affecting later calls.
     */
    public static List<ToolItem> getMainTools(Context context) {
        ArrayList<ToolItem> tools = new ArrayList<>();
        tools.add(new ToolItem(1, context.getString(R.string.k3), "#6db9e5", com.wxiwei.office.officereader.R.drawable.ic_merge));
        tools.add(new ToolItem(2, context.getString(R.string.pp), "#9ccc66", com.wxiwei.office.officereader.R.drawable.ic_parallel));
        tools.add(new ToolItem(3, context.getString(R.string.ga), "#ffb74d", com.wxiwei.office.officereader.R.drawable.ic_extract_image));
        tools.add(new ToolItem(4, context.getString(R.string.ow), "#7986cb", com.wxiwei.office.officereader.R.drawable.ic_image_main));
        tools.add(new ToolItem(5, context.getString(R.string.m4), "#78909c", com.wxiwei.office.officereader.R.drawable.ic_organize));
        tools.add(new ToolItem(6, context.getString(R.string.fv), "#78909c", com.wxiwei.office.officereader.R.drawable.ic_edit_metadata));
        tools.add(new ToolItem(7, context.getString(R.string.dx), "#7ecdc8", com.wxiwei.office.officereader.R.drawable.ic_compress));
        tools.add(new ToolItem(8, context.getString(R.string.gb), "#9761a9", com.wxiwei.office.officereader.R.drawable.ic_vector));
        tools.add(new ToolItem(9, context.getString(R.string.hs), "#f2af49", com.wxiwei.office.officereader.R.drawable.ic_image_to_pdf));
        tools.add(new ToolItem(10, context.getString(R.string.hr), "#f2af49", com.wxiwei.office.officereader.R.drawable.ic_image_to_text));
        tools.add(new ToolItem(11, context.getString(R.string.n9), "#f2af49", com.wxiwei.office.officereader.R.drawable.ic_printer_main));
        context.getString(R.string.nb);
        context.getString(R.string.t1);
        context.getString(R.string.pt);
        return tools;
    }

    /**
     * Reuses ids 1, 2, 9, 10 and 11 with the same values as the main list and adds id 12, so ids
     * are not contiguous here. Position can't be derived from id: id 9 is at index 2 and id 12 at
     * index 5.
     */
    public static List<ToolItem> getPremiumTools(Context context) {
        ArrayList<ToolItem> tools = new ArrayList<>();
        tools.add(new ToolItem(1, context.getString(R.string.k3), "#6db9e5", com.wxiwei.office.officereader.R.drawable.ic_merge));
        tools.add(new ToolItem(2, context.getString(R.string.pp), "#9ccc66", com.wxiwei.office.officereader.R.drawable.ic_parallel));
        tools.add(new ToolItem(9, context.getString(R.string.hs), "#f2af49", com.wxiwei.office.officereader.R.drawable.ic_image_to_pdf));
        tools.add(new ToolItem(10, context.getString(R.string.hr), "#f2af49", com.wxiwei.office.officereader.R.drawable.ic_image_to_text));
        tools.add(new ToolItem(11, context.getString(R.string.n9), "#f2af49", com.wxiwei.office.officereader.R.drawable.ic_printer_main));
        // Unlike the other labels, this one comes from the office reader module's string
        // resources, not the app's own.
        tools.add(new ToolItem(12, context.getString(com.wxiwei.office.officereader.R.string.premium), "#f2af49", com.wxiwei.office.officereader.R.drawable.ic_premium));
        context.getString(R.string.nb);
        context.getString(R.string.t1);
        context.getString(R.string.pt);
        return tools;
    }
}
