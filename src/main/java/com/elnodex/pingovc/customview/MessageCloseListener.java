/*
 * Click handler for the close icon; it dismisses without calling the confirm listener, and the
 * icon is hidden when dismissal is disabled.
 */
package com.elnodex.pingovc.customview;

import android.view.View;
import android.view.View.OnClickListener;

final class MessageCloseListener implements OnClickListener {

   final MessageDialog dialog;

   MessageCloseListener(MessageDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
