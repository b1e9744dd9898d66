/*
 * On click, opens the date picker with a BirthDateSelectedListener that wraps this listener, so
 * the chosen date reaches the same activity.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

import com.elnodex.pingovc.util.AppUtils;

final class BirthDayClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  BirthDayClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    AppUtils.Companion.showDatePicker(this.activity, new BirthDateSelectedListener(this));
  }
}
