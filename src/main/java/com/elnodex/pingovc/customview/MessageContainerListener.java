/*
 * Click handler for the outer container: an outside tap dismisses only while getCanDismiss is
 * true, so a message that cannot be dismissed ignores it.
 */
package com.elnodex.pingovc.customview;

import android.view.View;
import android.view.View.OnClickListener;

final class MessageContainerListener implements OnClickListener {

   final MessageDialog dialog;

   MessageContainerListener(MessageDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      if(this.dialog.getCanDismiss()) {
         this.dialog.dismiss();
      }

   }
}
