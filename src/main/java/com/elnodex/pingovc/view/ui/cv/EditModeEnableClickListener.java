/*
 * Click handler that marks the work-experience section as selected, the counterpart of
 * EditModeDisableClickListener.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class EditModeEnableClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  EditModeEnableClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    CVActivity.callSetWorkExperienceSelected(this.activity, true);
  }
}
