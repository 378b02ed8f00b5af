/*
 * Shows each file as an image, decoding it from disk into a Bitmap and handing that to Glide with
 * a placeholder. A tap on the row goes to onItemClick and a tap on the second image view goes to
 * onPreviewClick, both with the position captured at bind time. The listener must be set before
 * binding for either handler to be attached.
 */
package app.viewer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.pdf.editor.pdfviewer.pdfreader.R;

import java.io.File;
import java.util.ArrayList;

public class FileImageAdapter extends RecyclerView.Adapter<FileImageAdapter.FileImageViewHolder> {

    public LayoutInflater inflater;
    public ArrayList<File> files;
    public FileActionListener listener;
    public Context context;

    public FileImageAdapter(ArrayList<File> files, Context context) {
        this.files = files;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public interface FileActionListener {
        public void onItemClick(int position);

        public void onPreviewClick(int position);
    }

    @Override
    public FileImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ch, parent, false);
        return new FileImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileImageViewHolder holder, int position) {
        holder.bindFile(files.get(position));
        // Rows bound while the listener is null get no click handlers.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);

                }
            });
            // Taps on removeView are routed to onPreviewClick.
            holder.removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPreviewClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setListener(FileActionListener listener) {
        this.listener = listener;
    }

    public class FileImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView removeView;

        public FileImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.kk);
            removeView = itemView.findViewById(R.id.k1);
        }

        public void bindFile(File file) {
            // Default options decode the whole file at full size on the calling thread; decodeFile
            // returns null when the file cannot be decoded.
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            Glide.with(context).load(bitmap).placeholder(com.wxiwei.office.officereader.R.drawable.circle).into(imageView);
        }
    }
}
