package app.tools;

import androidx.recyclerview.widget.DiffUtil;

import app.viewer.model.FileItem;

import java.util.List;

/**
 * Compares two FileItem lists for RecyclerView updates. Both lists are read by index while the
 * diff runs, so neither may change until it finishes.
 */
public class ToolDiffCallback extends DiffUtil.Callback {
    public List<FileItem> newList;
    public List<FileItem> oldList;

    public ToolDiffCallback(List<FileItem> newList, List<FileItem> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public Object getChangePayload(int i, int i2) {
        return super.getChangePayload(i, i2);
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        // Identity comes from FileItem.equals. Content is compared separately through
        // getContentKey, so a null key throws.
        return this.oldList.get(i).equals(this.newList.get(i2));
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        return this.oldList.get(i).getContentKey().equals(this.newList.get(i2).getContentKey());
    }
}
