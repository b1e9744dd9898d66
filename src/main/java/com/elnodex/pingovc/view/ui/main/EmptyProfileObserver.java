package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ProfileModel;

import d.a.f.a_2;
import e.c.b.d_2;

/**
 * Both the profile response and any error are discarded, and nothing is updated.
 */
public final class EmptyProfileObserver extends a_2<BaseResponse<ProfileModel>> {
   EmptyProfileObserver() {
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void a(Throwable error) {
      d_2.b(error, "e");
   }

   @Override
   public void a(BaseResponse<ProfileModel> response) {
      d_2.b(response, "t");
   }
}
