package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

/**
 * Opens the photo source dialog once the image helper has its permissions; until then the click
 * only asks for them.
 */
final class CvChangePhotoClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  CvChangePhotoClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (CVActivity.getImageHelper(this.activity).checkPermissions()) {
      CVActivity.getImageHelper(this.activity).showPhotoSourceDialog();
    }
  }
}
