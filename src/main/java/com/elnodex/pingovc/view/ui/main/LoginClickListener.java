package com.elnodex.pingovc.view.ui.main;

import android.view.View;

import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.helper.PreferenceStore;

import kotlin.text.StringsKt;

final class LoginClickListener implements View.OnClickListener {
   LoginClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      String token = PreferenceStore.Companion.getToken(this.activity);
      boolean loggedOut;
      // A null or blank token counts as logged out and brings up the
      // login confirmation. Otherwise account update opens.
      if(token != null && !StringsKt.isBlank(token)) {
         loggedOut = false;
      } else {
         loggedOut = true;
      }

      if(loggedOut) {
         this.activity.showConfirmLoginDialog();
      } else {
         ActivityNavigator.Companion.openUpdateAccount(this.activity);
      }

   }

   final MainActivity activity;
}
