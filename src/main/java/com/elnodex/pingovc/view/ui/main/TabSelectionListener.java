/*
 * Handles tab events for MainActivity's TabLayout. Reselecting the first or fourth tab raises the
 * activity's reselect counter and schedules a runnable on the activity's handler. Selecting a tab
 * only logs its position, and unselecting does nothing.
 */
package com.elnodex.pingovc.view.ui.main;

import android.os.Handler;
import android.util.Log;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
   TabSelectionListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
      if(tab == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      Handler handler;
      Runnable runnable;
      // Positions are zero-based: position 0 uses the refresh runnable and position 3 the company
      // tab reset runnable. Any other reselect returns before the counter changes.
      if(tab.getPosition() == 0) {
         MainActivity first = this.activity;
         first.setTabReselectCount(first.getTabReselectCount() + 1);
         // Removing the pending post first restarts the 400 ms wait. For example, reselects at 0
         // ms and 300 ms raise the count by 2 but run the runnable only once, at 700 ms.
         this.activity.getHandler().removeCallbacks(this.activity.getRefreshRunnable());
         handler = this.activity.getHandler();
         runnable = this.activity.getRefreshRunnable();
      } else {
         if(tab.getPosition() != 3) {
            return;
         }

         MainActivity fourth = this.activity;
         fourth.setTabReselectCount(fourth.getTabReselectCount() + 1);
         this.activity.getHandler().removeCallbacks(this.activity.getResetCompanyTabRunnable());
         handler = this.activity.getHandler();
         runnable = this.activity.getResetCompanyTabRunnable();
      }

      handler.postDelayed(runnable, 400L);
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      StringBuilder builder = (new StringBuilder()).append("tab selected: ");
      if(tab == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      Log.d("test", builder.append(tab.getPosition()).toString());
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
   }

   final MainActivity activity;
}
