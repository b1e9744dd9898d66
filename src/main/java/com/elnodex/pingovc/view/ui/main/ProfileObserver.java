/*
 * Takes a fetched profile for MainActivity, stores it in PreferenceStore and asks the activity to
 * redraw its profile view. Failures go to the activity's handleError without touching the stored
 * profile.
 */
package com.elnodex.pingovc.view.ui.main;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileObserver extends DisposableObserver<BaseResponse<ProfileModel>> {
   ProfileObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable error) {
      Intrinsics.checkParameterIsNotNull(error, "e");
      this.activity.handleError(error);
   }

   @Override
   public void onNext(BaseResponse<ProfileModel> response) {
      Intrinsics.checkParameterIsNotNull(response, "t");
      // Saving comes first, so both the view dispatch and the completeness check run after the new
      // profile is stored.
      PreferenceStore.Companion.setProfile((ProfileModel)response.getData());
      MainActivity.Companion.dispatchProfileView(this.activity);
      // The input-profile screen opens only when the activity's isProfileComplete returns true for
      // the received data.
      if(this.activity.isProfileComplete((ProfileModel)response.getData())) {
         ActivityNavigator.Companion.openInputProfileInfo(this.activity);
      }

   }

   final MainActivity activity;
}
