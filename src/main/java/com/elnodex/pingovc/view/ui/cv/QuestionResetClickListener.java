/*
 * The click only shows the clear confirmation dialog. The answers are not cleared by the click
 * itself.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class QuestionResetClickListener
  implements View.OnClickListener
{
  final QuestionActivity activity;
  
  QuestionResetClickListener(QuestionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    QuestionActivity.showClearConfirmDialog(this.activity);
  }
}
