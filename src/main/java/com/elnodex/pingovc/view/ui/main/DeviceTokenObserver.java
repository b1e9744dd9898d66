/*
 * Logs a debug line under MainActivity's tag when a device token update response arrives, without
 * reading the result body. Errors are dropped silently, so a failed update leaves no log entry.
 */
package com.elnodex.pingovc.view.ui.main;

import android.util.Log;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.UpdateDeviceTokenResult;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceTokenObserver extends DisposableObserver<BaseResponse<UpdateDeviceTokenResult>> {
   DeviceTokenObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable error) {
      Intrinsics.checkParameterIsNotNull(error, "e");
   }

   @Override
   public void onNext(BaseResponse<UpdateDeviceTokenResult> response) {
      Intrinsics.checkParameterIsNotNull(response, "t");
      Log.d(this.activity.getTAG(), "Update Device token success");
   }

   final MainActivity activity;
}
