/*
 * Handles the reply to a job application sent from the CV screen. Every outcome first hides the
 * loading indicator, and failures go to the activity's error handler. A reply whose status is "ok"
 * shows a short success message, sends two local broadcasts and closes the activity. Any other
 * status only hides the indicator, so the user stays on the screen with no message.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.content.Intent;
import android.widget.Toast;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ApplyJobResultModel;

import jobz.mainactivity.R;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.observers.DisposableObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ApplyJobObserver
  extends DisposableObserver<BaseResponse<ApplyJobResultModel>>
{
  final CVActivity activity;
  
  ApplyJobObserver(CVActivity activity)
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
  }
  
  @Override
  public void onNext(BaseResponse<ApplyJobResultModel> response)
  {
    this.activity.dismissLoading();
    // areEqual compares without throwing on null, so a null status is treated like any other value
    // that is not "ok".
    if (Intrinsics.areEqual(response.getStatus(), "ok"))
    {
      Toast.makeText(this.activity, R.string.msg_apply_job_success, Toast.LENGTH_SHORT).show();
      // refresh the job list and the user statistics elsewhere in the app
      LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("APPLIED_JOB_VIA_CV_ACTION"));
      LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("REFRESH_USER_STATISTICS_ACTION"));
      // Both broadcasts are sent before the activity finishes.
      this.activity.finish();
    }
  }
}
