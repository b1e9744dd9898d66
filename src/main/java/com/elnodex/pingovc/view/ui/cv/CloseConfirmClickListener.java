/*
 * On click, loads the close-confirmation message from resources and shows it in an info dialog.
 * The click itself does not finish the activity.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

import jobz.mainactivity.R;

final class CloseConfirmClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  CloseConfirmClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    CVActivity activity = this.activity;
    String message = activity.getString(R.string.msg_confirm_close);
    activity.showInfoDialog(message);
  }
}
