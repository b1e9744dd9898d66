/*
 * Closes QuestionActivity with a plain finish, without calling finishWithAnswers.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class QuestionCloseClickListener
  implements View.OnClickListener
{
  final QuestionActivity activity;
  
  QuestionCloseClickListener(QuestionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
