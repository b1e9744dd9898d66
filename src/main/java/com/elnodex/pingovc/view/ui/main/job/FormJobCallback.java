/*
 * Fills the job type adapter from a job form list answer, with a default entry inserted at
 * position 0. A null list leaves the adapter as it is, and failures go to the fragment's error
 * handling.
 */
package com.elnodex.pingovc.view.ui.main.job;

import androidx.fragment.app.FragmentActivity;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.FormJobModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FormJobCallback extends io.reactivex.observers.DisposableObserver<BaseResponse<ArrayList<FormJobModel>>> {

    FormJobCallback(JobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<ArrayList<FormJobModel>> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        if (t.getData() != null) {
            ArrayList<FormJobModel> arrayList = t.getData();
            FormJobModel.CREATOR companion = FormJobModel.CREATOR;
            FragmentActivity activity = fragment.getActivity();
            // When the fragment has no activity, Intrinsics.throwNpe throws a null-pointer
            // exception before the default is built.
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // For example, 3 returned job types become 4 entries, with the default first.
            arrayList.add(0, companion.getDefault(activity));
            JobsFragment.getJobTypeAdapter(fragment).setFormJobs(t.getData());
        }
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
