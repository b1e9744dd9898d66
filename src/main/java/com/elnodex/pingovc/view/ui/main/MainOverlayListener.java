/*
 * Answers a ConfirmDialog for MainActivity: agreeing starts the activity's login flow, while
 * cancelling or dismissing the dialog does nothing.
 */
package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.customview.ConfirmDialog;

public final class MainOverlayListener implements ConfirmDialog.ConfirmListener {
   MainOverlayListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAgree() {
      this.activity.startAccountKitLogin();
   }

   @Override
   public void onCancel() {
   }

   @Override
   public void onDialogDismissed() {
   }

   final MainActivity activity;
}
