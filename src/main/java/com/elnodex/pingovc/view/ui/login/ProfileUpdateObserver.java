/*
 * Finishes a profile update for InputProfileInfoActivity. Success hides the loading dialog, clears
 * the shared flag, saves the activity's own profile object into PreferenceStore, and asks the
 * activity whether to close. Failure hides the dialog and forwards the error.
 */
package com.elnodex.pingovc.view.ui.login;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ProfileUpdateObserver extends DisposableObserver<BaseResponse<ProfileModel>> {
  final InputProfileInfoActivity activity;
  final BooleanRef flag;
  final BooleanRef otherFlag;

  ProfileUpdateObserver(InputProfileInfoActivity activity, BooleanRef flag, BooleanRef otherFlag) {
     this.activity = activity;
     this.flag = flag;
     this.otherFlag = otherFlag;
  }

  @Override
  public void onNext(BaseResponse<ProfileModel> response) {
     this.activity.dismissLoading();
     this.flag.element = false;
     PreferenceStore.Companion store = PreferenceStore.Companion;
     // The response body is not used; the stored profile is whatever the activity currently holds.
     store.setProfile(this.activity.getProfile());
     // The flag was just cleared, so the first argument is always false here.
     this.activity.finishIfDone(this.flag.element, this.otherFlag.element);
  }

  @Override
  public void onError(Throwable error) {
     this.activity.dismissLoading();
     this.activity.handleError(error);
  }

  @Override
  public void onComplete() {
  }
}
