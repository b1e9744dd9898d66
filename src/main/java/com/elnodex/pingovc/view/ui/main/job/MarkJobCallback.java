/*
 * Handles the answer to a mark request for one job, identified by the id given at construction.
 * Only a status equal to "ok" changes the job lists. Any other status calls the fragment's error
 * handling with null, and a failed request passes its error there. The loading indicator is hidden
 * first in every case.
 */
package com.elnodex.pingovc.view.ui.main.job;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.MarkJobResultModel;

import kotlin.jvm.internal.Intrinsics;

public final class MarkJobCallback extends io.reactivex.observers.DisposableObserver<BaseResponse<MarkJobResultModel>> {

    MarkJobCallback(JobsFragment fragment, String jobId) {
        this.fragment = fragment;
        this.jobId = jobId;
    }

    @Override
    public void onNext(BaseResponse<MarkJobResultModel> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        fragment.hideLoading();

        // Intrinsics.areEqual also accepts a null status, which counts as not ok.
        if (Intrinsics.areEqual(t.getStatus(), "ok")) {
            // The job is removed from the list and from the map jobs. After that the markers and
            // empty state are redrawn.
            JobsFragment.getJobListViewModel(fragment).removeJob(jobId);
            JobsFragment.getJobListViewModel(fragment).removeHiddenJob(jobId);
            JobsFragment.getMapFragment(fragment).refreshMarkers();
            JobsFragment.getListFragment(fragment).updateEmptyState();
        } else {
            fragment.handleError(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        fragment.hideLoading();
        fragment.handleError(e);
    }

    @Override
    public void onComplete() {
    }

    final JobsFragment fragment;
    final String jobId;
}
