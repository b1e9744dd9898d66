/*
 * Receives the loaded CV details. It hides the loading indicator, stores non-null data in the
 * presenter, then binds the CV to the views.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CVDetailsModel;
import io.reactivex.observers.DisposableObserver;

public final class CvDetailsLoadObserver
  extends DisposableObserver<BaseResponse<CVDetailsModel>>
{
  final CVActivity activity;
  
  CvDetailsLoadObserver(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable error)
  {
    // On failure nothing is bound, and the views keep whatever they showed before.
    this.activity.dismissLoading();
    this.activity.handleError(error);
  }
  
  @Override
  public void onNext(BaseResponse<CVDetailsModel> response)
  {
    this.activity.dismissLoading();
    if (response.getData() != null) {
      CVActivity.getPresenter(this.activity).setCvDetails(response.getData());
    }
    // Binding runs even when the data is null, so the views show whatever the presenter already
    // held.
    CVActivity.callBindCvToViews(this.activity);
  }
}
