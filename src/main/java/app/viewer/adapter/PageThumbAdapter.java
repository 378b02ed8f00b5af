/*
 * Shows page thumbnails in list order, each labeled with a 1-based number. A tap on the row or on
 * its check icon calls the same onItemClick with the bind-time position and the row view. The
 * listener must be set before binding for the handlers to be attached.
 */
package app.viewer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pdf.editor.pdfviewer.pdfreader.R;

import java.util.ArrayList;

import app.pdf.ui.viewer.model.ImageItem;

public class PageThumbAdapter extends RecyclerView.Adapter<PageThumbAdapter.PageThumbViewHolder> {
    public LayoutInflater inflater;
    public ArrayList<ImageItem> items;
    public PageActionListener listener;
    public android.content.Context context;


    public PageThumbAdapter(ArrayList<ImageItem> items, android.content.Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public interface PageActionListener {
        public void onItemClick(int position, View currentView);
    }

    @Override
    public PageThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ci, parent, false);
        return new PageThumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PageThumbViewHolder holder, int position) {
        holder.bindItem(items.get(position), position);
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, holder.itemView);

                }
            });
            // The check icon reports exactly what a row tap reports, so the listener cannot tell
            // the two apart.
            holder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, holder.itemView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(PageActionListener listener) {
        this.listener = listener;
    }

    /** Redraws the grid after the list changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public class PageThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public ImageView checkView;
        public TextView pageNumberView;

        public PageThumbViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.jk);
            checkView = itemView.findViewById(R.id.kc);
            pageNumberView = itemView.findViewById(R.id.zv);
        }

        public void bindItem(ImageItem item, int position) {
            Glide.with(context).load(item.getBitmap()).into(thumbnailView);
            // The label comes from the list index, not from the item; position 0 shows "1".
            // Reordering the list therefore needs refresh() to renumber the pages.
            pageNumberView.setText("" + (position + 1));
        }
    }
}
