/*
 * Displays each string item as the current time formatted with that string used as a date pattern,
 * and reports the position of a tapped row to an optional listener. The text reflects the clock at
 * the moment each row is bound.
 */
package app.viewer.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import java.util.ArrayList;

public class DateTextAdapter extends RecyclerView.Adapter<DateTextAdapter.DateViewHolder> {
    public LayoutInflater inflater;
    public ArrayList<String> items;
    public DateItemClickListener itemClickListener;


    public DateTextAdapter(ArrayList<String> items, Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);

    }


    public interface DateItemClickListener {
        public void onItemClick(int position);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cf, parent, false);
        return new DateViewHolder(view);
    }



    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        holder.bindTitle(items.get(position));
        // The listener must be set before rows are bound; rows bound while it is null get no click
        // handler.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, not the row's current adapter
                    // position.
                    itemClickListener.onItemClick(position);

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(DateItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public DateViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.zo);
        }
        /**
         * The item string is passed to formatDate as the pattern, not shown as literal text.
         */
        public void bindTitle(String title){
            titleView.setText(formatDate(title));
        }
    }

    // formats the current time with the given pattern
    public String formatDate(String pattern) {
        // Formats the time at the moment of binding with Android's DateFormat; a pattern of "yyyy"
        // yields the current four-digit year.
        long date = System.currentTimeMillis();
        return DateFormat.format(pattern, new java.util.Date(date)).toString();
    }
}
