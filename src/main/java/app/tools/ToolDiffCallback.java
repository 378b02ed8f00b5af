/*
 * Lets RecyclerView's DiffUtil compare two FileItem lists. DiffUtil first reads both sizes, then
 * pairs positions with areItemsTheSame, and only for matched pairs calls areContentsTheSame.
 */
package app.tools;

import androidx.recyclerview.widget.DiffUtil;

import app.viewer.model.FileItem;

import java.util.List;

public class ToolDiffCallback extends DiffUtil.Callback {
    public List<FileItem> newList;
    public List<FileItem> oldList;

    /**
     * Takes the new list first and the old list second.
     */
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
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity depends on FileItem.equals.
        return this.oldList.get(oldItemPosition).equals(this.newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A null content key on an old item throws NullPointerException.
        return this.oldList.get(oldItemPosition).getContentKey().equals(this.newList.get(newItemPosition).getContentKey());
    }
}
