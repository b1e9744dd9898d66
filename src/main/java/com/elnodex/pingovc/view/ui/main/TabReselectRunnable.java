package com.elnodex.pingovc.view.ui.main;

/**
 * Posted by TabSelectionListener after tab 0 is reselected; runs dispatchTabReselect.
 */
final class TabReselectRunnable implements Runnable {
   TabReselectRunnable(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      MainActivity.Companion.dispatchTabReselect(this.activity);
   }

   final MainActivity activity;
}
