/*
 * Handles the server reply to a logout request for MainActivity. Any reply reaching onNext counts
 * as success, whatever its content: the stored token and profile are wiped, then a local
 * LOGOUT_ACTION broadcast goes out, which ChatFragment's receiver is registered for. A failed
 * request goes to the activity's handleError and leaves the token in place.
 */
package com.elnodex.pingovc.view.ui.main;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.LogoutResultModel;
import com.elnodex.pingovc.model.ProfileModel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutObserver extends DisposableObserver<BaseResponse<LogoutResultModel>> {
   LogoutObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable error) {
      Intrinsics.checkParameterIsNotNull(error, "e");
      this.activity.handleError(error);
   }

   @Override
   public void onNext(BaseResponse<LogoutResultModel> response) {
      Intrinsics.checkParameterIsNotNull(response, "t");
      // Token and profile are cleared before the LOGOUT_ACTION intent is created and broadcast.
      PreferenceStore.Companion.clearToken(this.activity);
      PreferenceStore.Companion.setProfile((ProfileModel)null);
      Intent intent = new Intent("LOGOUT_ACTION");
      // LocalBroadcastManager delivers only within this app's process, to receivers registered
      // with it.
      LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
   }

   final MainActivity activity;
}
