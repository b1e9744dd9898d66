/*
 * Click handler for the outer container, so any tap outside the content dismisses without calling
 * onSelectAddress.
 */
package com.elnodex.pingovc.customview;

import android.view.View;
import android.view.View.OnClickListener;

final class SelectAddressContainerListener implements OnClickListener {

   final SelectAddressDialog dialog;

   SelectAddressContainerListener(SelectAddressDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      this.dialog.dismiss();
   }
}
