/*
 * Shows a full-screen dialog that builds a date string and a text colour and returns them through
 * DateConfirmListener when OK is tapped. initViews wires three inputs: a date picker, a vertical
 * list of date patterns and a horizontal colour list. Each of them rewrites dateText, which shows
 * pickedDate, or today while none is picked, in selectedFormat. The two tab views switch which of
 * the picker and the pattern list is visible. Because the fragment is retained, rootView,
 * pickedDate and selectedColor outlive a rotation and are bound again on the next onCreateView. A
 * listener must be set with setListener before OK can confirm.
 */
package app.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lany192.picker.DatePicker;
import com.pdf.editor.pdfviewer.pdfreader.R;

import app.viewer.adapter.ColorPickerAdapter;
import app.viewer.adapter.DateTextAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DateFormatDialog extends DialogFragment implements View.OnClickListener, DateTextAdapter.DateItemClickListener {

    /**
     * Inflated once and reused on later onCreateView calls.
     */
    public View rootView;
    public Context context;
    public ImageView closeButton, okButton;
    public TextView datePickerTab, formatTab, dateText;
    public DatePicker datePicker;
    public RecyclerView formatList, colorList;
    public DateTextAdapter formatAdapter;

    /**
     * Filled by initViews and shared with the format adapter, so an item position from onItemClick
     * indexes this list.
     */
    public ArrayList<String> formats = new ArrayList<>();
    /**
     * Stays empty until initViews sets it to the third pattern.
     */
    public String selectedFormat = "";
    /** The date last picked, as dd/MM/yyyy; empty while none was picked. */
    public String pickedDate = "";
    /**
     * Sent with the text on confirm; black until a colour is tapped.
     */
    public int selectedColor = Color.BLACK;

    public interface DateConfirmListener {
        void onDateConfirmed(String text, int color);
    }

    /**
     * While null, the OK button does nothing and the dialog stays open.
     */
    public DateConfirmListener listener;

    public DateFormatDialog(Context context) {
        super();
        this.context = context;
    }

    /** Used by the fragment manager when it restores the dialog; onAttach sets the context. */
    public DateFormatDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A kept or restored dialog works with the screen it is attached to now.
        this.context = context;
    }

    public void setListener(DateConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the fields outlive a recreated activity;
        // onAttach points the context at the new one.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when no view is kept lets a retained dialog reuse its old view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cj, container, false);
        } else if (rootView.getParent() != null) {
            // The kept view still sits in the window of the dialog shown before the rotation.
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        initViews(rootView);
        return rootView;
    }

    public final void initViews(View view) {
        closeButton = view.findViewById(R.id.jy);
        closeButton.setOnClickListener(this);
        okButton = view.findViewById(R.id.kf);
        okButton.setOnClickListener(this);
        dateText = view.findViewById(R.id.zo);
        colorList = view.findViewById(R.id.ng);
        datePickerTab = view.findViewById(R.id.zm);
        datePickerTab.setOnClickListener(this);
        formatTab = view.findViewById(R.id.zp);
        formatTab.setOnClickListener(this);
        formatList = view.findViewById(R.id.ni);
        datePicker = view.findViewById(R.id.f6);
        // Each change of the picker rebuilds pickedDate and shows it in the current pattern.
        datePicker.setOnChangedListener(new DatePicker.OnChangedListener() {
            @Override
            public void onChanged(DatePicker picker, int year, int month, int day) {
                Log.e("asdfausdfaljskhdf",day+"             "+month+"             "+year);
                // One is added to month before the string is built, so day 7 with month 0 gives
                // "7/1/" followed by the year; formatDate reads this back as the first month.
                pickedDate = day + "/" + (month + 1) + "/" + year;
                dateText.setText(formatDate(pickedDate));
            }
        });
        // The adapter is built with the current context, which onAttach keeps up to date.
        final ColorPickerAdapter colorAdapter = new ColorPickerAdapter(context);
        colorAdapter.setColorSelectListener(new ColorPickerAdapter.ColorSelectListener() {
            @Override
            public void onColorSelected(int color) {
                dateText.setTextColor(color);
                Log.e("sdfikjasdfkljh",color+"            s");
                selectedColor = color;
                // Rebinds the colour rows so the adapter can redraw which one is chosen.
                colorAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        colorList.setLayoutManager(layoutManager);
        colorList.setAdapter(colorAdapter);
        // Cleared first, because initViews runs again after each rotation and would otherwise add
        // the six patterns twice.
        formats.clear();
        formats.addAll(getDateFormats());
        Log.e("asdfasdfefasd",formats+"           s");
        formatAdapter = new DateTextAdapter(formats, context);
        formatAdapter.setItemClickListener(this);
        LinearLayoutManager formatLayoutManager = new LinearLayoutManager(context);
        formatLayoutManager.setOrientation(RecyclerView.VERTICAL);
        formatList.setLayoutManager(formatLayoutManager);
        formatList.setAdapter(formatAdapter);
        // Each call resets the pattern to the third entry, dd/MM/yyyy, even after a rotation.
        selectedFormat = formats.get(2);
        // A date picked before a rotation stays the one shown and confirmed.
        dateText.setText(pickedDate.isEmpty() ? formatNow(selectedFormat) : formatDate(pickedDate));
    }

    // Re-formats a dd/MM/yyyy date string with the selected pattern
    public final String formatDate(String dateString) {
        // When parsing, the two-letter fields also accept one digit, so the unpadded strings built
        // by onChanged, such as "7/1/...", are read correctly.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = format.parse(dateString);

            long timestamp = date.getTime();
            // The parsed day is formatted again with the chosen pattern; with "dd MMMM yyyy" the
            // input "7/1/..." becomes "07", then the first month's name in the device language,
            // then the year.
            return DateFormat.format(selectedFormat, new Date(timestamp)).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returned only when parsing fails, which leaves dateText blank.
        return "";
    }

    /**
     * Today's date in the given format.
     */
    public static String formatNow(String dateFormat) {
        // Uses the device clock and default time zone.
        long timestamp = System.currentTimeMillis();
        return DateFormat.format(dateFormat, new Date(timestamp)).toString();
    }

    /**
     * The order is relied on: initViews takes index 2 as the default.
     */
    public final ArrayList<String> getDateFormats() {
        ArrayList<String> dateFormatsList = new ArrayList<>();
        dateFormatsList.add("dd/MM/yy");
        dateFormatsList.add("MM/dd/yy");
        dateFormatsList.add("dd/MM/yyyy");
        dateFormatsList.add("MM/dd/yyyy");
        dateFormatsList.add("yyyy/MM/dd");
        dateFormatsList.add("dd MMMM yyyy");

        return dateFormatsList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jy:
                dismiss();
                break;
            case R.id.kf:
                // Dismisses only after the listener has received the trimmed text shown and the
                // chosen colour.
                if (listener != null) {
                    listener.onDateConfirmed(dateText.getText().toString().trim(), selectedColor);
                    dismiss();
                }
                break;
            // Marks this tab with the colorWhite65 background and shows the picker in place of the
            // pattern list.
            case R.id.zm:
                datePickerTab.setBackgroundColor(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.colorWhite65));
                formatTab.setBackgroundColor(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.white));
                datePicker.setVisibility(View.VISIBLE);
                formatList.setVisibility(View.GONE);
                break;
            // The mirror of the other tab: highlights the format tab and shows the pattern list.
            case R.id.zp:
                datePickerTab.setBackgroundColor(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.white));
                formatTab.setBackgroundColor(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.colorWhite65));
                datePicker.setVisibility(View.GONE);
                formatList.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog returns null when the fragment is not shown as a dialog, so the window is
        // sized only when one exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Fills the screen in both directions, with a black window background behind the
            // layout.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same formats list the adapter shows.
        selectedFormat = formats.get(position);
        // The picked date, or today's while none was picked, in the chosen format.
        dateText.setText(pickedDate.isEmpty() ? formatNow(selectedFormat) : formatDate(pickedDate));
    }
}
