package com.elnodex.pingovc.view.ui.main;

import android.util.Log;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.UpdateDeviceTokenResult;

import d.a.f.a_2;
import e.c.b.d_2;

/**
 * Success is only logged under the activity's log tag. Errors are dropped without any feedback.
 */
public final class DeviceTokenObserver extends a_2<BaseResponse<UpdateDeviceTokenResult>> {
   DeviceTokenObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void a(Throwable error) {
      d_2.b(error, "e");
   }

   @Override
   public void a(BaseResponse<UpdateDeviceTokenResult> response) {
      d_2.b(response, "t");
      Log.d(this.activity.getLogTag(), "Update Device token success");
   }

   final MainActivity activity;
}
