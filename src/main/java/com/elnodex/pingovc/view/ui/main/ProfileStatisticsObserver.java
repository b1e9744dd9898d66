/*
 * Passes user statistics from a server response to MainActivity's applyStatistics. A response with
 * null data is skipped without touching the activity, and errors and completion do nothing.
 */
package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ProfileStatistics;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileStatisticsObserver extends DisposableObserver<BaseResponse<ProfileStatistics>> {
   ProfileStatisticsObserver(MainActivity activity) {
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
   public void onNext(BaseResponse<ProfileStatistics> response) {
      Intrinsics.checkParameterIsNotNull(response, "t");
      if(response.getData() != null) {
         MainActivity.Companion.applyStatistics(this.activity, (ProfileStatistics)response.getData());
      }

   }

   final MainActivity activity;
}
