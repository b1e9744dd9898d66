/*
 * Subscribes to a profile response and discards it: onNext, onError and onComplete do nothing
 * beyond the null checks, and it holds no activity reference.
 */
package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ProfileModel;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyProfileObserver extends DisposableObserver<BaseResponse<ProfileModel>> {
   EmptyProfileObserver() {
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable error) {
      Intrinsics.checkParameterIsNotNull(error, "e");
   }

   @Override
   public void onNext(BaseResponse<ProfileModel> response) {
      Intrinsics.checkParameterIsNotNull(response, "t");
   }
}
