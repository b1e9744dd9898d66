/*
 * The click only opens the reset confirmation dialog. The form is not reset until that dialog is
 * answered.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class CvResetClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  CvResetClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    CVActivity.callShowResetDialog(this.activity);
  }
}
