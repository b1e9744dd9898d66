package com.elnodex.pingovc.customview;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Dismisses the dialog, which still triggers the listener's onDialogDismissed.
 */
final class ConfirmCloseListener implements OnClickListener {

   final ConfirmDialog dialog;

   ConfirmCloseListener(ConfirmDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
