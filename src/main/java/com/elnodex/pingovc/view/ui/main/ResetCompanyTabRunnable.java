/*
 * Runs MainActivity's resetCompanyTab for the activity it holds, as a Runnable that can be posted
 * to a Handler.
 */
package com.elnodex.pingovc.view.ui.main;

final class ResetCompanyTabRunnable implements Runnable {
   ResetCompanyTabRunnable(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      MainActivity.Companion.resetCompanyTab(this.activity);
   }

   final MainActivity activity;
}
