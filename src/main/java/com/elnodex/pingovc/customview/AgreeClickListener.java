/*
 * Click handler for the agree button of ConfirmDialog. Because getListener throws when no listener
 * is set, setListener must run before the button can be tapped.
 */
package com.elnodex.pingovc.customview;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Reports onAgree, then dismisses, which in turn triggers onDialogDismissed.
 */
final class AgreeClickListener implements OnClickListener {

   final ConfirmDialog dialog;

   AgreeClickListener(ConfirmDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      if(this.dialog.getListener() != null) {
         this.dialog.getListener().onAgree();
      }

      this.dialog.dismiss();
   }
}
