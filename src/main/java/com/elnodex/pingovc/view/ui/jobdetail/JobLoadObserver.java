/*
 * Receives a loaded job: hides loading, binds the job to the activity's views and, if the job is
 * not yet read, asks the activity to mark it read; a response without data shows a job-not-found
 * error dialog.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.JobModel;

import io.reactivex.observers.DisposableObserver;
import jobz.mainactivity.R;

public final class JobLoadObserver extends DisposableObserver<BaseResponse<JobModel>> {

    final JobDetailsActivity activity;

    JobLoadObserver(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<JobModel> t) {
        activity.dismissLoading();
        JobModel job;
        if (t.getData() != null) {
            job = t.getData();
            activity.bindJobDetails(job);
            // Jobs already marked read skip the markJobRead call.
            if (!job.isRead()) {
                activity.markJobRead(job.getId());
            }
        } else {
            String msg = activity.getString(R.string.msg_not_exist_job);
            activity.showErrorDialog(msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors hide loading first, then go to handleError.
        activity.dismissLoading();
        activity.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
