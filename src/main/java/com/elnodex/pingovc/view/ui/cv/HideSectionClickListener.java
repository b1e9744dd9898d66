/*
 * Click handler that marks the language section as not selected, the counterpart of
 * ShowSectionClickListener.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class HideSectionClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  HideSectionClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    CVActivity.callSetLanguageSelected(this.activity, false);
  }
}
