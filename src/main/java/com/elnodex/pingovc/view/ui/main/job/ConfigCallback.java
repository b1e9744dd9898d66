/*
 * Stores a fetched configuration in the job list view model and then asks the map fragment to
 * update its chat status, so that update runs after the config is set. Failures go to the
 * fragment's error handling, and unlike ConfigRefreshCallback, no loading indicator is hidden.
 */
package com.elnodex.pingovc.view.ui.main.job;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ConfigModel;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigCallback extends io.reactivex.observers.DisposableObserver<BaseResponse<ConfigModel>> {

    ConfigCallback(JobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<ConfigModel> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        JobsFragment.getJobListViewModel(fragment).setConfig(t.getData());
        JobsFragment.getMapFragment(fragment).updateChatStatus();
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        fragment.handleError(e);
    }

    @Override
    public void onComplete() {
    }

    final JobsFragment fragment;
}
