/*
 * Click handler that ends QuestionActivity through finishWithAnswers, unlike the close button,
 * which only calls finish.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class QuestionDoneClickListener
  implements View.OnClickListener
{
  final QuestionActivity activity;
  
  QuestionDoneClickListener(QuestionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    QuestionActivity.finishWithAnswers(this.activity);
  }
}
