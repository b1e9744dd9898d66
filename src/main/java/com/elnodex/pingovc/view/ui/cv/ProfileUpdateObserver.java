/*
 * Handles the reply to a profile update on CVInformationActivity. Both outcomes clear the
 * profile-saved flag. On success, the new profile is stored, other screens are told by broadcast,
 * and the activity's success handling runs.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.content.Intent;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;
import io.reactivex.observers.DisposableObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ProfileUpdateObserver
  extends DisposableObserver<BaseResponse<ProfileModel>>
{
  final CVInformationActivity activity;
  
  ProfileUpdateObserver(CVInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable error)
  {
    // The flag is reset before the error is shown, so a new save can be started after a failure.
    CVInformationActivity.setProfileSaved(this.activity, false);
    this.activity.dismissLoading();
    this.activity.handleError(error);
  }
  
  @Override
  public void onNext(BaseResponse<ProfileModel> response)
  {
    CVInformationActivity.setProfileSaved(this.activity, false);
    // The profile is stored before the broadcast, so any receiver that reads PreferenceStore finds
    // the new value.
    PreferenceStore.Companion.setProfile(response.getData());
    // let other screens know the profile has changed
    LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("UPDATE_PROFILE_ACTION"));
    // This path does not hide the loading indicator itself.
    CVInformationActivity.handleUpdateSuccess(this.activity);
  }
}
