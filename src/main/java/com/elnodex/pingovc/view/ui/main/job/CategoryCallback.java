/*
 * Fills the job category adapter from a category list answer, with a default category inserted at
 * the front. A null list leaves the adapter untouched, and a failure goes to the fragment's error
 * handling.
 */
package com.elnodex.pingovc.view.ui.main.job;

import androidx.fragment.app.FragmentActivity;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CategoryModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryCallback extends io.reactivex.observers.DisposableObserver<BaseResponse<ArrayList<CategoryModel>>> {

    CategoryCallback(JobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<ArrayList<CategoryModel>> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        if (t.getData() != null) {
            ArrayList<CategoryModel> arrayList = t.getData();
            CategoryModel.CREATOR companion = CategoryModel.CREATOR;
            FragmentActivity activity = fragment.getActivity();
            // Skips the update when the fragment has no activity.
            if (activity == null) {
                return;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // The default is built from the activity and put at index 0. For example, 5 returned
            // categories become 6 entries, with the server's first at index 1. The list is changed
            // in place, so the adapter receives that same list.
            arrayList.add(0, companion.getDefault(activity));
            JobsFragment.getCategoryAdapter(fragment).setCategories(t.getData());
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
