/*
 * Pins the exact id, label and colour of every entry in ToolCatalog's main and premium lists, in
 * order, using the Robolectric application as the Context.
 */
package app.tools;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.ToolItem;

@RunWith(RobolectricTestRunner.class)
public class ToolCatalogTest {
    /**
     * Builds one "id label colour" row per tool and joins them with newlines, so a mismatch shows
     * which row differs.
     */
    private static String describe(List<ToolItem> tools) {
        List<String> rows = new ArrayList<>();
        for (ToolItem t : tools) rows.add(t.getId() + " " + t.getLabel() + " " + t.getColor());
        return String.join("\n", rows);
    }

    @Test
    public void mainAndPremiumListsCarryIdsLabelsAndColours() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("1 Merge PDF #6db9e5\n2 Split PDF #9ccc66\n3 Extract images #ffb74d\n4 PDF to image #7986cb\n"
                + "5 Organize pages #78909c\n6 Edit metadata #78909c\n7 Compress PDF #7ecdc8\n8 Vector PDF #9761a9\n"
                + "9 Image to PDF #f2af49\n10 Image to text #f2af49\n11 Print PDF #f2af49",
                describe(ToolCatalog.getMainTools(context)));
        // The premium list keeps ids 1, 2, 9, 10 and 11 from the main list and adds 12.
        assertEquals("1 Merge PDF #6db9e5\n2 Split PDF #9ccc66\n9 Image to PDF #f2af49\n10 Image to text #f2af49\n"
                + "11 Print PDF #f2af49\n12 Premium #f2af49", describe(ToolCatalog.getPremiumTools(context)));
    }
}
