package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CVDetailsModel;
import io.reactivex.observers.DisposableObserver;

/**
 * Takes the saved CV details, then runs the apply check. Whether the save succeeds or fails,
 * the submitting flag is cleared.
 */
public final class CvSaveObserver
  extends DisposableObserver<BaseResponse<CVDetailsModel>>
{
  final CVActivity activity;
  
  CvSaveObserver(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable error)
  {
    this.activity.dismissLoading();
    this.activity.handleError(error);
    CVActivity.setSubmittingCv(this.activity, false);
  }
  
  @Override
  public void onNext(BaseResponse<CVDetailsModel> response)
  {
    this.activity.dismissLoading();
    // Null data keeps the details already held, and the apply check still runs.
    if (response.getData() != null) {
      CVActivity.getPresenter(this.activity).setCvDetails(response.getData());
    }
    CVActivity.setSubmittingCv(this.activity, false);
    // Runs only after the submitting flag has been cleared.
    CVActivity.callCheckApplyCv(this.activity);
  }
}
