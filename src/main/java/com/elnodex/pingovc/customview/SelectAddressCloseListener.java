/*
 * Click handler for the close icon; it dismisses without calling onSelectAddress, so the listener
 * is not told of this choice.
 */
package com.elnodex.pingovc.customview;

import android.view.View;
import android.view.View.OnClickListener;

final class SelectAddressCloseListener implements OnClickListener {

   final SelectAddressDialog dialog;

   SelectAddressCloseListener(SelectAddressDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
