/*
 * Handles the reply to marking a job in CompanyJobFragment: loading is hidden on every path, and
 * an "ok" status removes the job with the stored id from the view model and refreshes the adapter.
 */
package com.elnodex.pingovc.view.ui.companydetails.jobs;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.MarkJobResultModel;
import io.reactivex.observers.DisposableObserver;

public final class MarkJobObserver extends DisposableObserver<BaseResponse<MarkJobResultModel>> {
    final CompanyJobFragment fragment;
    /**
     * Id of the job the request was made for, kept so the matching entry can be removed once the
     * reply arrives.
     */
    final String jobId;

    MarkJobObserver(CompanyJobFragment fragment, String jobId) {
        this.fragment = fragment;
        this.jobId = jobId;
    }

    // Hides the marked job from the list when the server answered "ok"
    @Override
    public void onNext(BaseResponse<MarkJobResultModel> t) {
        this.fragment.hideLoading();
        if ("ok".equals(t.getStatus())) {
            this.fragment.getViewModel().removeJob(this.jobId);
            CompanyJobFragment.getJobAdapter(this.fragment).setJobs(this.fragment.getViewModel().getJobs());
        } else {
            // Any other status, including a null one, goes to handleError with a null throwable.
            this.fragment.handleError((Throwable)null);
        }

    }

    @Override
    public void onError(Throwable e) {
        this.fragment.hideLoading();
        this.fragment.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
