/*
 * Hides the soft keyboard each time the observed view tree reports a scroll change, so scrolling
 * the form closes any open keyboard.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.ViewTreeObserver;

import com.elnodex.pingovc.util.AppUtils;

final class CvScrollChangedListener
  implements ViewTreeObserver.OnScrollChangedListener
{
  final CVActivity activity;
  
  CvScrollChangedListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onScrollChanged()
  {
    AppUtils.Companion.hideKeyboard(this.activity);
  }
}
