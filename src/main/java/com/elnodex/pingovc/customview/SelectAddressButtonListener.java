/*
 * Click handler for the select-address button. It dismisses first and only then calls
 * onSelectAddress, so the listener runs after the dismissal has been requested; with no listener
 * set, the tap only closes the dialog.
 */
package com.elnodex.pingovc.customview;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnodex.pingovc.customview.SelectAddressDialog.SelectAddressListener;

import kotlin.jvm.internal.Intrinsics;

final class SelectAddressButtonListener implements OnClickListener {

   final SelectAddressDialog dialog;

   SelectAddressButtonListener(SelectAddressDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
      if(this.dialog.getListener() != null) {
         SelectAddressListener selectListener = this.dialog.getListener();
         if(selectListener == null) {
            Intrinsics.throwNpe();
         }

         selectListener.onSelectAddress();
      }

   }
}
