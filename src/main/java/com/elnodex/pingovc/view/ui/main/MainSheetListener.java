package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.customview.ConfirmDialog;

/**
 * Agreeing reloads the user through refreshUser. Cancel and dismiss do nothing.
 */
public final class MainSheetListener implements ConfirmDialog.ConfirmListener {
   @Override
   public void onAgree() {
      MainActivity.Companion.refreshUser(this.activity);
   }

   @Override
   public void onCancel() {
   }

   @Override
   public void onDismiss2() {
   }

   MainSheetListener(MainActivity activity) {
      this.activity = activity;
   }

   final MainActivity activity;
}
