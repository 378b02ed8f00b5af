/*
 * Shows filter previews for image items. Each bind first loads the shared placeholder bitmap,
 * applies the item's filter mode through a Styler with a 500 ms animation, and after 500 ms loads
 * the styler's bitmap into the row with Glide. An overlay marks selected items. Each holder owns a
 * main-thread Handler, so a new bind cancels the swap still pending from the previous bind.
 */
package app.viewer.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import java.util.ArrayList;

import app.pdf.ui.viewer.model.SelectableImageItem;
import com.bumptech.glide.Glide;
import it.chengdazhi.styleimageview.Styler;

public class ImageThumbAdapter extends RecyclerView.Adapter<ImageThumbAdapter.ImageThumbViewHolder> {
    public LayoutInflater inflater;
    public ArrayList<SelectableImageItem> items;
    public ThumbClickListener itemClickListener;
    /**
     * Loaded into every row before that row's filter is applied.
     */
    public Bitmap placeholderBitmap;
    public android.content.Context context;


    public ImageThumbAdapter(ArrayList<SelectableImageItem> items, android.content.Context context, Bitmap placeholderBitmap) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.placeholderBitmap = placeholderBitmap;
    }


    public interface ThumbClickListener {
        public void onItemClick(int position);
    }

    @Override
    public ImageThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cg, parent, false);
        return new ImageThumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageThumbViewHolder holder, int position) {
        holder.bindItem(items.get(position));
        // Rows bound while the listener is null get no click handler, and the position passed on
        // is the one captured at bind time.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(ThumbClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ImageThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public RelativeLayout selectionOverlay;
        /** Runs this holder's delayed image swap; a new bind drops the swap of the previous one. */
        public final Handler handler = new Handler(Looper.getMainLooper());

        public ImageThumbViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.k4);
            selectionOverlay = itemView.findViewById(R.id.to);
        }

        public void bindItem(SelectableImageItem item) {
            // Cancels any swap still pending from this holder's previous bind, so a recycled row
            // cannot later show another item's image.
            handler.removeCallbacksAndMessages(null);
            Glide.with(context).load(placeholderBitmap).into(imageView);
            Styler.Builder builder = new Styler.Builder(imageView, -1);
            // The 500 ms animation length equals the delay used for the image swap below.
            builder.enableAnimation(500L);
            Styler styler = builder.build();
            styler.setMode(item.getFilterType());
            styler.updateStyle();
            // show the processed image once the delay has passed
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context).load(styler.getBitmap()).into(imageView);
                }
            }, 500);
            // The overlay is set on every bind because recycled holders keep their last
            // visibility.
            if (item.isSelected()) 
                selectionOverlay.setVisibility(View.VISIBLE);
            else 
                selectionOverlay.setVisibility(View.GONE);
        }
    }
}
