package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoScrollView;

import jobz.mainactivity.R;

/**
 * Adds a work-experience entry only when the adapter reports no incomplete entry. If one is
 * incomplete, it shows the "fill all information" error instead.
 */
final class CvAddWorkClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  CvAddWorkClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The test is negated: no incomplete work means add the entry and return, and everything after
    // this block is the error path.
    if (!CVActivity.getWorkExperienceAdapter(this.activity).hasIncompleteWork())
    {
      ((PingoScrollView)this.activity.findView(ViewIds.scrollView)).setShouldRequestChild(false);
      CVActivity.getWorkExperienceAdapter(this.activity).addNewWork();
      CVActivity.callEnableScrollChildRequestsLater(this.activity);
      return;
    }
    CVActivity activity = this.activity;
    String message = activity.getString(R.string.msg_not_fill_all_information);
    activity.showErrorDialog(message);
  }
}
