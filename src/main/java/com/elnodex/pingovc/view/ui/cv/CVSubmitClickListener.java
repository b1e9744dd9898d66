package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

/**
 * Acts only when an avatar upload is pending; otherwise the click does nothing.
 */
final class CVSubmitClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  CVSubmitClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (CVActivity.getImageHelper(this.activity).hasPendingUpload()) {
      CVActivity.getImageHelper(this.activity).uploadPendingAvatar();
    }
  }
}
