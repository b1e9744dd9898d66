/*
 * Reacts to the job type spinner in the same order as the category listener. A choice sets the job
 * form filter from the adapter item at that position, restarts paging at page 1, clears the
 * pending reload flag, resets the filters and updates filter visibility. With nothing selected,
 * only filter visibility is updated.
 */
package com.elnodex.pingovc.view.ui.main.job;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.elnodex.pingovc.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class JobTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public void onNothingSelected(AdapterView<?> adapterView) {
        Spinner spinner = (Spinner) this.fragment.findCachedViewById(ViewIds.snJobType);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "snJobType");
        this.fragment.updateFilterVisibility(spinner);
    }

    JobTypeSelectedListener(JobsFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        JobsFragment.setFormJobFilter(this.fragment, JobsFragment.getJobTypeAdapter(this.fragment).getItem(i));
        JobsFragment.setPageNumber(this.fragment, 1);
        this.fragment.setPendingReload(false);
        // resetFilters runs after the paging state is reset, so it sees page 1 and no pending
        // reload.
        JobsFragment.resetFilters(this.fragment);
        JobsFragment jobsFragment = this.fragment;
        Spinner spinner = (Spinner) jobsFragment.findCachedViewById(ViewIds.snJobType);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "snJobType");
        jobsFragment.updateFilterVisibility(spinner);
    }

    final JobsFragment fragment;
}
