// Stand-in for Android-PickerView's TimePickerView: year/month/day (and time) wheels kept inside a date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions, "timepicker");
        if (pickerOptions.startDate != null) {
            start.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        } else {
            start.set(1900, 0, 1, 0, 0, 0);
        }
        if (pickerOptions.endDate != null) {
            end.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        } else {
            end.set(2100, 11, 31, 23, 59, 59);
        }
        setDate(pickerOptions.date);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            // A null label shows no suffix in this stub; the library instead falls back to its own
            // year, month, day, hour, minute and second unit strings.
            final String label = pickerOptions.labels[i] == null ? "" : pickerOptions.labels[i];
            NumberPicker wheel = addWheel();
            wheel.setFormatter(value -> (field == Calendar.MONTH ? value + 1 : value) + label);
            wheel.setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                int day = selected.get(Calendar.DAY_OF_MONTH);
                selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(field, newVal);
                if (field != Calendar.DAY_OF_MONTH) {
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                refresh();
            });
            wheels[i] = wheel;
        }
        refresh();
    }

    private void setDate(Calendar date) {
        selected.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        if (wheels[0] != null) {
            refresh();
        }
    }

    private static boolean same(Calendar a, Calendar b, int upToField) {
        for (int f : FIELDS) {
            if (f == upToField) {
                return true;
            }
            if (a.get(f) != b.get(f)) {
                return false;
            }
        }
        return true;
    }

    /** Clamps the selection into the range and sets each wheel's bounds and value. */
    private void refresh() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = same(selected, start, field) ? start.get(field) : selected.getActualMinimum(field);
            int max = same(selected, end, field) ? end.get(field) : selected.getActualMaximum(field);
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
            wheel.setValue(selected.get(field));
        }
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), submit);
        }
    }
}
