/*
 * Fills the district adapter from a district list answer, with a default district inserted at
 * position 0. It then selects that first entry in the district spinner and requests a job fetch
 * when the map is not visible. Nothing happens when the list is null or the fragment has no
 * activity, and failures go to the fragment's error handling.
 */
package com.elnodex.pingovc.view.ui.main.job;

import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.DistrictModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DistrictCallback extends io.reactivex.observers.DisposableObserver<BaseResponse<ArrayList<DistrictModel>>> {

    DistrictCallback(JobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<ArrayList<DistrictModel>> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        if ((t.getData() != null) && (fragment.getActivity() != null)) {
            ArrayList<DistrictModel> arrayList = t.getData();
            DistrictModel.CREATOR companion = DistrictModel.CREATOR;
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // For example, 4 returned districts become 5 entries, with the default at index 0.
            arrayList.add(0, companion.getDefault(activity));
            JobsFragment.getDistrictAdapter(fragment).setDistricts(t.getData());
            Spinner spinner = (Spinner) fragment.findCachedViewById(ViewIds.snDistrict);
            spinner.setSelection(0);

            // The fetch is requested only while the map is not visible, and the map's visibility
            // is passed along to it.
            if (!fragment.isMapVisible()) {
                JobsFragment.requestJobFetch(fragment, fragment.isMapVisible());
            }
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
