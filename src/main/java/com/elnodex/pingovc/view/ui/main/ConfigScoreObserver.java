/*
 * Stores the apply-jobs value from a config score response in PreferenceStore, using MainActivity
 * as the context. Errors and completion are ignored, so a failed request writes nothing and leaves
 * any stored value as it was.
 */
package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ConfigScoreModel;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigScoreObserver extends DisposableObserver<BaseResponse<ConfigScoreModel>> {
   ConfigScoreObserver(MainActivity activity) {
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
   public void onNext(BaseResponse<ConfigScoreModel> response) {
      Intrinsics.checkParameterIsNotNull(response, "t");
      PreferenceStore.Companion.saveConfigScore(this.activity, ((ConfigScoreModel)response.getData()).getApplyJobs());
   }

   final MainActivity activity;
}
