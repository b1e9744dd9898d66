package com.elnodex.pingovc.view.ui.main;

/**
 * Posted by TabSelectionListener after tab 0 is reselected; runs dispatchBackPress.
 */
final class MainRefreshRunnable implements Runnable {
   MainRefreshRunnable(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      MainActivity.Companion.dispatchBackPress(this.activity);
   }

   final MainActivity activity;
}
