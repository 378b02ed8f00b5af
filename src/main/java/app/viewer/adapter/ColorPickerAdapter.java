/*
 * Shows color swatches, drawing the selected one larger than the rest. A tap marks only the tapped
 * entry as selected and passes its color int to the optional listener. Selection state lives in
 * the ColorItem objects themselves. The list comes from the caller or from createDefaultColors.
 */
package app.viewer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import java.util.ArrayList;
import java.util.List;

import app.pdf.ui.viewer.model.ColorItem;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>{


    /**
     * Each item carries its own selected flag, which is the only record of which swatch is chosen.
     */
    public List<ColorItem> colors;
    public LayoutInflater inflater;
    /**
     * May be null; in that case a tap only updates the selected flags.
     */
    public ColorSelectListener colorSelectListener;


    public interface ColorSelectListener{
        public void onColorSelected(int color);
    }

    public ColorPickerAdapter(Context context){
        // Uses the twelve-color default palette, with no entry selected.
        this(context, createDefaultColors(context));
        inflater = LayoutInflater.from(context);
    }



    public ColorPickerAdapter(Context context, List<ColorItem> colors){
        inflater = LayoutInflater.from(context);
        this.colors = colors;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.b2, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // The selected swatch is 100 by 100 and the others 90 by 90; LayoutParams sizes are in
        // pixels, not dp.
        if (colors.get(position).isSelected())
            holder.colorView.setLayoutParams(new RelativeLayout.LayoutParams(100, 100));
        else
            holder.colorView.setLayoutParams(new RelativeLayout.LayoutParams(90, 90));
        holder.colorView.setBackgroundColor(colors.get(position).getColor());
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public void setColorSelectListener(ColorSelectListener listener){
        this.colorSelectListener = listener;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.ek);

            // Selection is single-choice: every entry is rewritten on each tap, so at most one
            // flag stays true.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mark only the clicked color as selected
                    for (int i = 0; i < colors.size(); i++) {
                        // getAdapterPosition() is compared against the loop index, so only the clicked entry stays
                        // selected.
                        if (getAdapterPosition() == i)
                            colors.get(i).setSelected(true);
                        else
                            colors.get(i).setSelected(false);
                    }
                    // Reports the color int of the tapped entry, not its position.
                    if (colorSelectListener!=null){
                        colorSelectListener.onColorSelected(colors.get(getAdapterPosition()).getColor());
                    }
                }
            });
        }
    }

    /**
     * Resolves twelve color resources in a fixed order and wraps each one as an unselected
     * ColorItem.
     */
    public static List<ColorItem> createDefaultColors(Context context){
        List<Integer> mDefaultColors = new ArrayList<>();

        List<ColorItem> colorItems = new ArrayList<>();

        mDefaultColors.add(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.blue_color_picker));
        mDefaultColors.add(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.brown_color_picker));
        mDefaultColors.add(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.green_color_picker));
        mDefaultColors.add(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.orange_color_picker));
        mDefaultColors.add(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.red_color_picker));
        mDefaultColors.add(ContextCompat.getColor(context, R.color.am));
        mDefaultColors.add(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.red_orange_color_picker));
        mDefaultColors.add(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.sky_blue_color_picker));
        mDefaultColors.add(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.violet_color_picker));
        mDefaultColors.add(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.white));
        mDefaultColors.add(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.yellow_color_picker));
        mDefaultColors.add(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.yellow_green_color_picker));

        for (int i = 0; i < mDefaultColors.size(); i++)
            colorItems.add(new ColorItem(mDefaultColors.get(i), false));

        return colorItems;
    }
}
