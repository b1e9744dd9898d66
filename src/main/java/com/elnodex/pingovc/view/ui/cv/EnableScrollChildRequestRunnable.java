/*
 * Turns the scroll view's child requests back on. It undoes the setShouldRequestChild(false) calls
 * made before a language or work row is added.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoScrollView;

final class EnableScrollChildRequestRunnable
  implements Runnable
{
  final CVActivity activity;
  
  EnableScrollChildRequestRunnable(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    ((PingoScrollView)this.activity.findView(ViewIds.scrollView)).setShouldRequestChild(true);
  }
}
