/*
 * Reacts to the district spinner. A choice sets the district filter from the adapter item at that
 * position, restarts paging at page 1, clears the pending reload flag and requests a job fetch
 * right away, then updates filter visibility for the spinner. Unlike the category and job type
 * listeners, it fetches directly instead of resetting the filters.
 */
package com.elnodex.pingovc.view.ui.main.job;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.elnodex.pingovc.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class DistrictSelectedListener implements AdapterView.OnItemSelectedListener {

    DistrictSelectedListener(JobsFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        JobsFragment.setDistrictFilter(this.fragment, JobsFragment.getDistrictAdapter(this.fragment).getItem(i));
        JobsFragment.setPageNumber(this.fragment, 1);
        this.fragment.setPendingReload(false);
        JobsFragment.requestJobFetch(this.fragment, false);
        JobsFragment jobsFragment = this.fragment;
        Spinner spinner = (Spinner) jobsFragment.findCachedViewById(ViewIds.snDistrict);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "snDistrict");
        jobsFragment.updateFilterVisibility(spinner);
    }

    /**
     * With nothing selected, only filter visibility is updated.
     */
    public void onNothingSelected(AdapterView<?> adapterView) {
        Spinner spinner = (Spinner) this.fragment.findCachedViewById(ViewIds.snDistrict);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "snDistrict");
        this.fragment.updateFilterVisibility(spinner);
    }

    final JobsFragment fragment;
}
