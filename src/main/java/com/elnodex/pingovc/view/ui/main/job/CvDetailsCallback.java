/*
 * Handles the CV details answer. It stores the details in the CV view model and, when the CV
 * counts as complete, fetches saved jobs; otherwise it prompts the user to update the CV. The
 * loading indicator is hidden first on both success and failure.
 */
package com.elnodex.pingovc.view.ui.main.job;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CVDetailsModel;

import kotlin.jvm.internal.Intrinsics;

public final class CvDetailsCallback extends io.reactivex.observers.DisposableObserver<BaseResponse<CVDetailsModel>> {

    CvDetailsCallback(JobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<CVDetailsModel> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        fragment.hideLoading();
        // Saved jobs are fetched only when data is present and isCvComplete() is true.
        if (response.getData() != null) {
            JobsFragment.getCvViewModel(fragment).setCvDetails(response.getData());

            if (JobsFragment.getCvViewModel(fragment).isCvComplete()) {
                fragment.fetchSavedJobs();
                return;
            }
        }
        // Reached both when the answer has no data and when the stored CV is incomplete.
        JobsFragment.promptUpdateCv(fragment);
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
}
