package com.elnodex.pingovc.view.ui.login;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Saves the profile locally and reports the save result, without any broadcast.
 */
public final class ProfileUpdateObserver extends d.a.f.a_2<BaseResponse<ProfileModel>> {
  final InputProfileInfoActivity activity;
  final BooleanRef flag;
  final BooleanRef otherFlag;

  ProfileUpdateObserver(InputProfileInfoActivity activity, BooleanRef flag, BooleanRef otherFlag) {
     this.activity = activity;
     this.flag = flag;
     this.otherFlag = otherFlag;
  }

  @Override
  public void a(BaseResponse<ProfileModel> response) {
     this.activity.dismissLoading();
     // Clearing the shared flag is visible to the caller that holds the same reference.
     this.flag.element = false;
     PreferenceStore.Companion store = PreferenceStore.Companion;
     store.setProfile(this.activity.getProfile());
     // The flag was just cleared, so the second argument is always false here.
     InputProfileInfoActivity.onSaveResult(this.activity, this.flag.element, this.otherFlag.element);
  }

  @Override
  public void a(Throwable error) {
     this.activity.dismissLoading();
     this.activity.handleError(error);
  }

  @Override
  public void onComplete() {
  }
}
