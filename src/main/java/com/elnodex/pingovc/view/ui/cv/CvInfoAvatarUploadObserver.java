/*
 * Handles the avatar upload reply for CVInformationActivity. The URL of the first returned file
 * becomes the profile's avatar URL, and then all sections are saved. An empty file list is passed
 * to the error handler with a null throwable.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.FileModel;
import com.elnodex.pingovc.model.ProfileModel;

import java.util.List;
import io.reactivex.observers.DisposableObserver;

public final class CvInfoAvatarUploadObserver
  extends DisposableObserver<BaseResponse<List<FileModel>>>
{
  final CVInformationActivity activity;
  
  CvInfoAvatarUploadObserver(CVInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onNext(BaseResponse<List<FileModel>> response)
  {
    this.activity.dismissLoading();
    if (!response.getData().isEmpty())
    {
      // Only the first file is used, and any further entries are ignored.
      FileModel file = response.getData().get(0);
      ProfileModel profile = CVInformationActivity.getCvPresenter(this.activity).getProfile();
      if (profile != null) {
        profile.setAvatarURL(file.getFileUrl());
      }
      // All sections are saved even when the presenter has no profile to take the URL.
      CVInformationActivity.saveAllSectionsStatic(this.activity);
      return;
    }
    // The loading indicator is already hidden by this point, so only the error report remains.
    this.activity.handleError(null);
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable error)
  {
    this.activity.dismissLoading();
    this.activity.handleError(error);
  }
}
