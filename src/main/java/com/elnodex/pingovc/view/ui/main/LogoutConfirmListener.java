/*
 * Listener for the logout confirmation dialog. It keeps the MainActivity it was built with and
 * hands it to the companion's logout when the user agrees.
 */
package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.customview.ConfirmDialog;

/**
 * Agreeing logs out through logout. Cancel and dismiss do nothing.
 */
public final class LogoutConfirmListener implements ConfirmDialog.ConfirmListener {
   @Override
   public void onAgree() {
      MainActivity.Companion.logout(this.activity);
   }

   @Override
   public void onCancel() {
   }

   @Override
   public void onDialogDismissed() {
   }

   LogoutConfirmListener(MainActivity activity) {
      this.activity = activity;
   }

   final MainActivity activity;
}
