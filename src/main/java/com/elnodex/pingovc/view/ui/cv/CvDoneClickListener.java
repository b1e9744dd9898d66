/*
 * On click, validates the form, then either uploads a newly picked avatar or saves the profile and
 * CV directly.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.text.TextUtils;
import android.view.View;

final class CvDoneClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  CvDoneClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // If validation fails, the click does nothing more here.
    if (CVActivity.callValidateInput(this.activity))
    {
      // a newly picked avatar is uploaded first, otherwise the profile is saved directly
      if (!TextUtils.isEmpty(CVActivity.getImageHelper(this.activity).getImagePath()))
      {
        CVActivity activity = this.activity;
        CVActivity.callUploadAvatar(activity, CVActivity.getImageHelper(activity).getImagePath());
        return;
      }
      // TextUtils.isEmpty treats null as empty, so with no picked path the profile and CV are
      // saved straight away.
      CVActivity.callSaveProfileAndCv(this.activity);
    }
  }
}
