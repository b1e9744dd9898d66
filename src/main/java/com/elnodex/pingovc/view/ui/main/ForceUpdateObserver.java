package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ForceUpdateModel;

import d.a.f.a_2;
import e.c.b.d_2;

/**
 * Opens the update dialog only when the response carries data with the force flag set. Errors are
 * ignored.
 */
public final class ForceUpdateObserver extends a_2<BaseResponse<ForceUpdateModel>> {
   ForceUpdateObserver(MainActivity activity) {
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
   public void a(BaseResponse<ForceUpdateModel> response) {
      d_2.b(response, "t");
      if(response.getData() != null && ((ForceUpdateModel)response.getData()).getForceUpdate()) {
         MainActivity.openUpdateDialog(this.activity);
      }

   }

   final MainActivity activity;
}
