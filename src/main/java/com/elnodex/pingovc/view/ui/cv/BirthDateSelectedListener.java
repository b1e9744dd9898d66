/*
 * Receives the date chosen in the picker opened by BirthDayClickListener and writes it twice: into
 * the profile as a UTC timestamp, and into the birthday field for display.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.listener.DateCallback;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.util.DateUtils;

import java.util.Date;

public final class BirthDateSelectedListener
  implements DateCallback
{
  /**
   * The activity is reached through the click listener that created this callback.
   */
  final BirthDayClickListener parent;
  
  BirthDateSelectedListener(BirthDayClickListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void onDateSelected(Date date)
  {
    ProfileModel profile = CVActivity.getPresenter(this.parent.activity).getProfile();
    // When the presenter has no profile yet, only the text field changes, so the date is shown but
    // not stored.
    if (profile != null) {
      // For display, the pattern turns 5 March 1990 into "05/03/1990".
      profile.setDob(DateUtils.Companion.formatDateUtc(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }
    ((PingoEditText)this.parent.activity.findView(ViewIds.edtBirthDay)).setText(DateUtils.Companion.formatDate(date, "dd/MM/yyyy"));
  }
}
