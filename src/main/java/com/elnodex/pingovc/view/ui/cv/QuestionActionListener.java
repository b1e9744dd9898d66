/*
 * Confirm-dialog listener for QuestionActivity whose agree action clears the answer adapter's
 * selection. Cancelling or dismissing keeps the chosen answers.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.customview.ConfirmDialog;

public final class QuestionActionListener
  implements ConfirmDialog.ConfirmListener
{
  final QuestionActivity activity;
  
  QuestionActionListener(QuestionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAgree()
  {
    QuestionActivity.getAnswerAdapter(this.activity).clearSelection();
  }
  
  @Override
  public void onCancel() {}
  
  @Override
  public void onDialogDismissed() {}
}
