/*
 * Click handler that marks the language section as selected, the counterpart of
 * HideSectionClickListener.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

final class ShowSectionClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  ShowSectionClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    CVActivity.callSetLanguageSelected(this.activity, true);
  }
}
