package com.elnodex.pingovc.view.ui.main;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.LogoutResultModel;
import com.elnodex.pingovc.model.ProfileModel;

import b.n.a.b_2;
import d.a.f.a_2;
import e.c.b.d_2;

/**
 * On a successful logout call, clears the stored session and builds a LOGOUT_ACTION intent.
 * Failures go to handleError.
 */
public final class LogoutObserver extends a_2<BaseResponse<LogoutResultModel>> {
   LogoutObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void a(Throwable error) {
      d_2.b(error, "e");
      this.activity.handleError(error);
   }

   @Override
   public void a(BaseResponse<LogoutResultModel> response) {
      d_2.b(response, "t");
      // Token and profile are cleared before the LOGOUT_ACTION intent is created and handed to
      // b_2.
      PreferenceStore.Companion.clearToken(this.activity);
      PreferenceStore.Companion.setProfile((ProfileModel)null);
      Intent intent = new Intent("LOGOUT_ACTION");
      b_2.a(this.activity).a(intent);
   }

   final MainActivity activity;
}
