/*
 * Handles the answer the same way as ConfigCallback, storing the configuration in the job list
 * view model and updating the map's chat status. The difference is that it first hides the
 * fragment's loading indicator on both success and failure.
 */
package com.elnodex.pingovc.view.ui.main.job;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ConfigModel;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigRefreshCallback extends io.reactivex.observers.DisposableObserver<BaseResponse<ConfigModel>> {

    ConfigRefreshCallback(JobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<ConfigModel> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        fragment.hideLoading();
        JobsFragment.getJobListViewModel(fragment).setConfig(t.getData());
        JobsFragment.getMapFragment(fragment).updateChatStatus();
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // The indicator is hidden before the error is handled.
        fragment.hideLoading();
        fragment.handleError(e);
    }

    @Override
    public void onComplete() {
    }

    final JobsFragment fragment;
}
