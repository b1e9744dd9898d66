/*
 * Deferred setup step that first builds the activity's views and then attaches their click
 * listeners, in that order.
 */
package com.elnodex.pingovc.view.ui.cv;

final class CVInitRunnable
  implements Runnable
{
  final CVActivity activity;
  
  CVInitRunnable(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    CVActivity.callSetupViews(this.activity);
    CVActivity.callSetupClickListeners(this.activity);
  }
}
