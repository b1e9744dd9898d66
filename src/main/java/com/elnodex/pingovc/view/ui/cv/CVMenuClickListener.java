package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

/**
 * Menu click only opens the reset dialog; the form is not reset here.
 */
final class CVMenuClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  CVMenuClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    CVActivity.callShowResetDialog(this.activity);
  }
}
