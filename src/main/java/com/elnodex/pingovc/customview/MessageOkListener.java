/*
 * Click handler for the OK button. It reads the optional listener at click time and calls
 * onConfirm when one is set, then dismisses in every case, so confirmation runs while the dialog
 * is still showing.
 */
package com.elnodex.pingovc.customview;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnodex.pingovc.customview.MessageDialog.MessageConfirmListener;

import kotlin.jvm.internal.Intrinsics;

final class MessageOkListener implements OnClickListener {

   final MessageDialog dialog;

   MessageOkListener(MessageDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      if(this.dialog.getListener() != null) {
         MessageConfirmListener confirmListener = this.dialog.getListener();
         if(confirmListener == null) {
            Intrinsics.throwNpe();
         }

         confirmListener.onConfirm();
      }

      this.dialog.dismiss();
   }
}
