/*
 * Confirm-dialog listener whose agree action starts the avatar update on the CV activity.
 * Cancelling or dismissing the dialog leaves everything unchanged.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.customview.ConfirmDialog;

public final class CVInfoActionCallback
  implements ConfirmDialog.ConfirmListener
{
  final CVActivity activity;
  
  CVInfoActionCallback(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAgree()
  {
    CVActivity.callUpdateAvatar(this.activity);
  }
  
  @Override
  public void onCancel() {}
  
  @Override
  public void onDialogDismissed() {}
}
