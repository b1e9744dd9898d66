package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ConfigScoreModel;

import d.a.f.a_2;
import e.c.b.d_2;

/**
 * Saves the apply-jobs value from the config score response into PreferenceStore. Errors are
 * dropped.
 */
public final class ConfigScoreObserver extends a_2<BaseResponse<ConfigScoreModel>> {
   ConfigScoreObserver(MainActivity activity) {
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
   public void a(BaseResponse<ConfigScoreModel> response) {
      d_2.b(response, "t");
      PreferenceStore.Companion.saveConfigScore(this.activity, ((ConfigScoreModel)response.getData()).getApplyJobs());
   }

   final MainActivity activity;
}
