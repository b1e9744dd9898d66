package com.elnodex.pingovc.view.ui.main;

import android.content.Intent;
import android.net.Uri;

import com.elnodex.pingovc.customview.MessageDialog;

/**
 * OK on the force-update dialog opens this app's page in the store.
 */
final class UpdateDialogListener implements MessageDialog.MessageConfirmListener {
   UpdateDialogListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onConfirm() {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName()));
      this.activity.startActivity(intent);
   }

   final MainActivity activity;
}
