/*
 * Guards the profile form's submit: a duplicate desired position shows an error dialog instead of
 * saving; otherwise the activity validates and saves.
 */
package com.elnodex.pingovc.view.ui.login;

import android.view.View;

import jobz.mainactivity.R;

final class SubmitClickListener implements View.OnClickListener {
  final InputProfileInfoActivity activity;

  SubmitClickListener(InputProfileInfoActivity activity) {
     this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
     if (activity.getPositionAdapter().hasDuplicates()) {
        InputProfileInfoActivity target = activity;
        String message = target.getString(R.string.msg_duplicate_positions);
        // Nothing is saved on this path, so the user must change the positions and tap again.
        target.showErrorDialog(message);
     } else {
        this.activity.validateAndSave();
     }
  }
}
