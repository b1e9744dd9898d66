/*
 * Confirm-dialog listener whose agree action resets the CV form. Cancelling or dismissing the
 * dialog does nothing, so the form keeps its contents.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.customview.ConfirmDialog;

public final class CVActionCallback
  implements ConfirmDialog.ConfirmListener
{
  final CVActivity activity;
  
  CVActionCallback(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAgree()
  {
    CVActivity.callResetForm(this.activity);
  }
  
  @Override
  public void onCancel() {}
  
  @Override
  public void onDialogDismissed() {}
}
