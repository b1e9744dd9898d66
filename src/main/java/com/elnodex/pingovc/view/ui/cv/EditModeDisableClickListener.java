/*
 * Click handler that marks the work-experience section as not selected, the counterpart of
 * EditModeEnableClickListener.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class EditModeDisableClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  EditModeDisableClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    CVActivity.callSetWorkExperienceSelected(this.activity, false);
  }
}
