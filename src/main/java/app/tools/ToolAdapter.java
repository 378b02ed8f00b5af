/*
 * Binds a fixed list of ToolItem entries to rows of the item_tool layout and reports the tapped
 * entry to the listener given at construction.
 */
package app.tools;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import java.util.List;

import app.model.ToolItem;

/** Rows of a ToolCatalog list: the icon on the tool's colour and its label. */
public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.Holder> {
    public interface OnToolClickListener {
        void onToolClick(ToolItem tool);
    }

    private final List<ToolItem> tools;
    private final OnToolClickListener listener;

    public ToolAdapter(List<ToolItem> tools, OnToolClickListener listener) {
        this.tools = tools;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ToolItem tool = tools.get(position);
        holder.icon.setImageResource(tool.getIcon());
        // Color.parseColor throws IllegalArgumentException on a malformed string, so each colour
        // must be a valid colour string such as "#RRGGBB".
        holder.icon.setBackgroundColor(Color.parseColor(tool.getColor()));
        holder.label.setText(tool.getLabel());
        // The listener receives the item captured at bind time; a rebind replaces the click
        // listener with the new row's item.
        holder.itemView.setOnClickListener(v -> listener.onToolClick(tool));
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    /**
     * The holder finds the icon and label once, so binding only sets their content.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.tool_icon);
            label = view.findViewById(R.id.tool_label);
        }
    }
}
