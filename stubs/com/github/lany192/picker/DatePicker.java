// Stand-in for com.github.lany192:DateTimePicker's DatePicker (a date-picker library no registry serves):
// a view wrapping android.widget.DatePicker in spinner mode that reports each change of the date.
package com.github.lany192.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Calendar;

public class DatePicker extends FrameLayout {

    public interface OnChangedListener {
        /** monthOfYear counts from 0, as in Calendar. */
        void onChanged(DatePicker picker, int year, int monthOfYear, int dayOfMonth);
    }

    private OnChangedListener onChangedListener;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        android.widget.DatePicker picker = new android.widget.DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        Calendar today = Calendar.getInstance();
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                new android.widget.DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (onChangedListener != null) {
                            onChangedListener.onChanged(DatePicker.this, year, monthOfYear, dayOfMonth);
                        }
                    }
                });
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.onChangedListener = listener;
    }
}
