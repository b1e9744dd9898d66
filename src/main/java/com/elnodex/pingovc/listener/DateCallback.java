/*
 * Receives the Date chosen in a date picker, as built by DatePickerListener.
 */
package com.elnodex.pingovc.listener;

import java.util.Date;

public interface DateCallback {
    void onDateSelected(Date date);
}
