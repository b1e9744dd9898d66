/*
 * Click listener for the work-time field that opens the app's date picker and passes the row's
 * holder as the DateCallback, so the picked date arrives in that holder's onDateSelected.
 */
package com.elnodex.pingovc.adapter;

import android.content.Context;
import android.view.View;

import com.elnodex.pingovc.util.AppUtils;

final class DatePickerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AppUtils.Companion appUtils = AppUtils.Companion;
        Context context = this.holder.itemView.getContext();
        appUtils.showDatePicker(context, this.holder);
    }

    final WorkExperienceAdapter.WorkExperienceViewHolder holder;

    DatePickerClickListener(WorkExperienceAdapter.WorkExperienceViewHolder holder) {
        this.holder = holder;
    }
}
