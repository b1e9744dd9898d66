package com.elnodex.pingovc.view.ui.login;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.DesirePositionModel;

import java.util.ArrayList;

/**
 * Delivers the desired-position list to the broadcastLogin() object and redraws it, or reports the
 * error.
 */
public final class DesirePositionObserver extends d.a.f.a_2<BaseResponse<ArrayList<DesirePositionModel>>> {
  final InputProfileInfoActivity activity;

  DesirePositionObserver(InputProfileInfoActivity activity) {
     this.activity = activity;
  }

  @Override
  public void a(BaseResponse<ArrayList<DesirePositionModel>> response) {
     // The loading dialog is hidden first, so it closes even if setting the items throws.
     this.activity.dismissLoading();
     this.activity.broadcastLogin().setItems(response.getData());
     this.activity.broadcastLogin().refresh();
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
