package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import d.a.f.a_2;
import e.c.b.d_2;

/**
 * Stores the fetched profile and refreshes the profile view. Failures go to the activity's
 * handleError.
 */
public final class ProfileObserver extends a_2<BaseResponse<ProfileModel>> {
   ProfileObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void a(Throwable error) {
      d_2.b(error, "e");
      this.activity.handleError(error);
   }

   @Override
   public void a(BaseResponse<ProfileModel> response) {
      d_2.b(response, "t");
      // The profile is stored before dispatchProfileView runs, so the refresh comes after the new
      // value is in place.
      PreferenceStore.Companion.setProfile((ProfileModel)response.getData());
      MainActivity.dispatchProfileView(this.activity);
      if(this.activity.isProfileComplete((ProfileModel)response.getData())) {
         ActivityNavigator.Companion.openInputProfileInfo(this.activity);
      }

   }

   final MainActivity activity;
}
