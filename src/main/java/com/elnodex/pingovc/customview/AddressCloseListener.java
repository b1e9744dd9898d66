/*
 * Click handler that closes its AddressDialog; the dialog attaches it to the close icon in
 * setupListeners.
 */
package com.elnodex.pingovc.customview;

import android.view.View;
import android.view.View.OnClickListener;

final class AddressCloseListener implements OnClickListener {

   final AddressDialog dialog;

   AddressCloseListener(AddressDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
