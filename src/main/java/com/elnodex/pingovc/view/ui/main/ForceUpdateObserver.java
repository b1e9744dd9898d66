/*
 * Opens MainActivity's update dialog when a force-update response says an update is required.
 * Errors and completion do nothing.
 */
package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ForceUpdateModel;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ForceUpdateObserver extends DisposableObserver<BaseResponse<ForceUpdateModel>> {
   ForceUpdateObserver(MainActivity activity) {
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
   public void onNext(BaseResponse<ForceUpdateModel> response) {
      Intrinsics.checkParameterIsNotNull(response, "t");
      // Missing data and a false flag both skip the dialog; the null check comes first, so the
      // flag is never read from null data.
      if(response.getData() != null && ((ForceUpdateModel)response.getData()).getForceUpdate()) {
         MainActivity.Companion.openUpdateDialog(this.activity);
      }

   }

   final MainActivity activity;
}
