/*
 * Turns a DatePickerDialog selection into a Date and forwards it to a DateCallback.
 */
package com.elnodex.pingovc.util;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elnodex.pingovc.listener.DateCallback;

import java.util.Calendar;
import java.util.Date;

final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    final DateCallback callback;

    DatePickerListener(DateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Starts from the current time, so the hour, minute and second of now are kept and only
        // the date fields are replaced.
        Calendar myCalendar = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the month arrives
        // zero-based from the picker, as Calendar expects, for example 0 for January.
        myCalendar.set(1, year);
        myCalendar.set(2, month);
        myCalendar.set(5, day);
        DateCallback dateCallback = this.callback;
        Date time = myCalendar.getTime();
        dateCallback.onDateSelected(time);
    }
}
