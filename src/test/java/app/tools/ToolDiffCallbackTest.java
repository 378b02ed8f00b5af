/*
 * Checks which updates DiffUtil reports for a ToolDiffCallback over two FileItem lists.
 */
package app.tools;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.viewer.model.FileItem;

@RunWith(RobolectricTestRunner.class)
public class ToolDiffCallbackTest {
    /**
     * Path and name both take the path and only the size varies, so /b.pdf going from size 2 to 5
     * is the one content change.
     */
    private static FileItem file(String path, long size) {
        FileItem item = new FileItem();
        item.setPath(path);
        item.setName(path);
        item.setSize(size);
        return item;
    }

    @Test
    public void diffPairsOldAndNewRowsByPosition() {
        List<FileItem> oldList = Arrays.asList(file("/a.pdf", 1), file("/b.pdf", 2), file("/c.pdf", 3));
        List<FileItem> newList = Arrays.asList(file("/b.pdf", 5), file("/c.pdf", 3));
        List<String> updates = new ArrayList<>();
        // The constructor takes the new list first and the old list second.
        DiffUtil.calculateDiff(new ToolDiffCallback(newList, oldList)).dispatchUpdatesTo(new ListUpdateCallback() {
            public void onInserted(int position, int count) { updates.add("insert " + position); }
            public void onRemoved(int position, int count) { updates.add("remove " + position); }
            public void onMoved(int from, int to) { updates.add("move " + from); }
            public void onChanged(int position, int count, Object payload) { updates.add("change " + position); }
        });
        // DiffUtil dispatches updates from the end of the list toward the start, so the change at
        // 1 comes before the removal at 0; /c.pdf, unchanged, yields no update.
        assertEquals(Arrays.asList("change 1", "remove 0"), updates);
    }
}
