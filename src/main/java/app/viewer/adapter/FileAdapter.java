/*
 * Shows FileItem entries as list rows or grid cells and reports taps through OnFileClickListener.
 * setItems diffs the new list against the held one and dispatches only the changes. setGridView
 * switches the layout for every row at once. Both work on the shared items list and the gridView
 * flag, which onBindViewHolder and getItemViewType read. Folders show their item count and a
 * folder icon; files show their size, date and thumbnail.
 */
package app.viewer.adapter;

import android.graphics.BitmapFactory;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import app.tools.ToolDiffCallback;
import app.viewer.model.FileItem;

import java.util.ArrayList;
import java.util.List;

/** Rows (or grid cells) of files and folders; a tap reports the entry. */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {

    public interface OnFileClickListener {
        void onEntryClicked(FileItem entry);
    }

    /**
     * The adapter's own list; setItems copies the caller's entries into it rather than keeping the
     * caller's list.
     */
    private final List<FileItem> items = new ArrayList<>();
    private final OnFileClickListener listener;
    private boolean gridView;

    public FileAdapter(OnFileClickListener listener) {
        this.listener = listener;
    }

    /** Grid cells show the first-page thumbnail large; list rows show it small beside the details. */
    public void setGridView(boolean gridView) {
        if (this.gridView != gridView) {
            this.gridView = gridView;
            // A full refresh is needed because every row's view type changes, so each holder must
            // be recreated with the other layout.
            notifyDataSetChanged();
        }
    }

    public void setItems(List<FileItem> newItems) {
        // The diff runs before the list is cleared because the callback is handed the live items
        // list; clearing first would compare against an empty list.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ToolDiffCallback(newItems, items));
        items.clear();
        items.addAll(newItems);
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, chosen by the mode: 1 for grid and 0 for list.
        return gridView ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_file_grid : R.layout.item_file;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileItem item = items.get(position);
        holder.name.setText(item.getName());
        if (item.isDirectory()) {
            holder.details.setText(holder.itemView.getContext().getString(R.string.file_item_count, item.getItemCount()));
            holder.icon.setImageResource(R.drawable.ic_folder);
        } else {
            // A file's details are its short-form size, two spaces, then its modification date in
            // the device's date format.
            holder.details.setText(Formatter.formatShortFileSize(holder.itemView.getContext(), item.getSize())
                    + "  " + DateFormat.getDateFormat(holder.itemView.getContext()).format(item.getDateModified()));
            if (item.getThumbnailUri() != null) {
                // The thumbnail is decoded from the file path of its Uri; when no Uri is set, the
                // generic PDF icon is shown instead.
                holder.icon.setImageBitmap(BitmapFactory.decodeFile(item.getThumbnailUri().getPath()));
            } else {
                holder.icon.setImageResource(R.drawable.ic_pdf_file);
            }
        }
        // The listener is set again on every bind, so a recycled view reports the item it now
        // shows.
        holder.itemView.setOnClickListener(v -> listener.onEntryClicked(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView details;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.file_icon);
            name = view.findViewById(R.id.file_name);
            details = view.findViewById(R.id.file_details);
        }
    }
}
