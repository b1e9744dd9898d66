/*
 * Handles the job list response for CompanyJobFragment: the jobs go into the view model and the
 * fragment's job adapter, and the view model is bound again so the layout shows them.
 */
package com.elnodex.pingovc.view.ui.companydetails.jobs;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.JobModel;

import java.util.ArrayList;
import io.reactivex.observers.DisposableObserver;

public final class JobListObserver extends DisposableObserver<BaseResponse<ArrayList<JobModel>>> {
    final CompanyJobFragment fragment;

    JobListObserver(CompanyJobFragment fragment) {
        this.fragment = fragment;
    }

    // Puts the loaded jobs into the view model, the binding and the list
    @Override
    public void onNext(BaseResponse<ArrayList<JobModel>> t) {
        this.fragment.getViewModel().setJobs(t.getData());
        // The fragment's company is applied after the jobs are set and before the view model is
        // bound to binding variable slot 3.
        this.fragment.getViewModel().applyCompany(this.fragment.getCompany());
        this.fragment.getViewDataBinding().setVariable(3, this.fragment.getViewModel());
        CompanyJobFragment.getJobAdapter(this.fragment).setJobs(t.getData());
    }

    @Override
    public void onError(Throwable e) {
        this.fragment.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
