/*
 * Stores the loaded profile in PreferenceStore, then fills the profile fields on the CV screen.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;
import io.reactivex.observers.DisposableObserver;

public final class CvProfileLoadObserver
  extends DisposableObserver<BaseResponse<ProfileModel>>
{
  final CVActivity activity;
  
  CvProfileLoadObserver(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable error)
  {
    // Unlike the CV details observer, neither callback here hides the loading indicator.
    this.activity.handleError(error);
  }
  
  @Override
  public void onNext(BaseResponse<ProfileModel> response)
  {
    // The whole response data is stored as is, even when it is null.
    PreferenceStore.Companion.setProfile(response.getData());
    CVActivity.callFillProfileFields(this.activity);
  }
}
