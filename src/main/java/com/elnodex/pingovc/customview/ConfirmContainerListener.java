package com.elnodex.pingovc.customview;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * A tap outside the content dismisses the dialog and triggers onDialogDismissed.
 */
final class ConfirmContainerListener implements OnClickListener {

   final ConfirmDialog dialog;

   ConfirmContainerListener(ConfirmDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      this.dialog.dismiss();
   }
}
