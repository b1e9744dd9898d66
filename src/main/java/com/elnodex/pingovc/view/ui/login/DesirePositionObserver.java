/*
 * Handles the server response for the desired-position list on behalf of InputProfileInfoActivity.
 * Both outcomes hide the loading dialog first, so it never stays up after the request ends.
 */
package com.elnodex.pingovc.view.ui.login;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.DesirePositionModel;

import java.util.ArrayList;

import io.reactivex.observers.DisposableObserver;

/**
 * Delivers the desired-position list to the position adapter, which redraws it, or reports the
 * error.
 */
public final class DesirePositionObserver extends DisposableObserver<BaseResponse<ArrayList<DesirePositionModel>>> {
  final InputProfileInfoActivity activity;

  DesirePositionObserver(InputProfileInfoActivity activity) {
     this.activity = activity;
  }

  @Override
  public void onNext(BaseResponse<ArrayList<DesirePositionModel>> response) {
     this.activity.dismissLoading();
     // Only the data part of the response reaches the adapter; the other fields of BaseResponse
     // are ignored.
     this.activity.getPositionAdapter().setDesirePositions(response.getData());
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
