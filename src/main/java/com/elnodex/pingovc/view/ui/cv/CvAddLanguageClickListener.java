/*
 * Adds a language row only when every existing row passes the adapter's validation. Otherwise it
 * shows a "fill all information" error and adds nothing.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.view.View;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoScrollView;

import jobz.mainactivity.R;

final class CvAddLanguageClickListener
  implements View.OnClickListener
{
  final CVActivity activity;
  
  CvAddLanguageClickListener(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (!CVActivity.getLanguageAdapter(this.activity).isAllValid())
    {
      CVActivity activity = this.activity;
      String message = activity.getString(R.string.msg_not_fill_all_information);
      activity.showErrorDialog(message);
      return;
    }
    ((PingoScrollView)this.activity.findView(ViewIds.scrollView)).setShouldRequestChild(false);
    CVActivity.getLanguageAdapter(this.activity).addLevel();
    CVActivity.callEnableScrollChildRequestsLater(this.activity);
  }
}
