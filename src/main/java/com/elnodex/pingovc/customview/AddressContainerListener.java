/*
 * Click handler for the dialog's outer container, so a tap outside the content always closes the
 * AddressDialog.
 */
package com.elnodex.pingovc.customview;

import android.view.View;
import android.view.View.OnClickListener;

final class AddressContainerListener implements OnClickListener {

   final AddressDialog dialog;

   AddressContainerListener(AddressDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      this.dialog.dismiss();
   }
}
