/*
 * Reacts to app-wide action broadcasts for MainActivity by choosing which part of the screen to
 * refresh.
 */
package com.elnodex.pingovc.view.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class MainActionReceiver extends BroadcastReceiver {
   MainActionReceiver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // A null intent and a null action both become the empty string, which matches no case, so
      // the broadcast is ignored.
      String action;
      if(intent != null) {
         action = intent.getAction();
         if(action != null) {
            ;
         } else {
            action = "";
         }
      } else {
         action = "";
      }

      // LOGIN, LOGOUT and UPDATE_PROFILE refresh the profile view, and LOGIN then also sends the
      // device token. NEW_NOTIFICATION and REFRESH_USER_STATISTICS reload the account instead. Any
      // other action does nothing.
      if(!Intrinsics.areEqual(action, "LOGIN_ACTION") && !Intrinsics.areEqual(action, "LOGOUT_ACTION") && !Intrinsics.areEqual(action, "UPDATE_PROFILE_ACTION")) {
         if(Intrinsics.areEqual(action, "NEW_NOTIFICATION_ACTION") || Intrinsics.areEqual(action, "REFRESH_USER_STATISTICS_ACTION")) {
            MainActivity.Companion.loadAccount(this.activity);
         }
      } else {
         MainActivity.Companion.dispatchProfileView(this.activity);
         if(Intrinsics.areEqual(action, "LOGIN_ACTION")) {
            MainActivity.Companion.dispatchDeviceToken(this.activity);
         }
      }

   }

   final MainActivity activity;
}
