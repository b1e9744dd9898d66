package com.elnodex.pingovc.view.ui.main.job;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.JobModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies one page of jobs. The append flag chooses between adding to the current list and loading
 * it again.
 */
public final class JobListCallback extends io.reactivex.observers.DisposableObserver<BaseResponse<ArrayList<JobModel>>> {

    JobListCallback(JobsFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onNext(BaseResponse<ArrayList<JobModel>> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Appending adds to the list and refreshes the map markers. It never reads metadata or
        // changes the page number.
        if (append) {
            JobsFragment.getJobListViewModel(fragment).setHiddenJobs(response.getData());
            JobsFragment.getMapFragment(fragment).refreshMarkers();
        } else {
            // Page 1 replaces the list, and any other page is appended to it. The page is the one
            // this answer carries, as several first-page queries can be out at once.
            int page = response.getMetaData() != null ? response.getMetaData().getCurrentPage() : JobsFragment.getPageNumber(fragment);
            if (page == 1) {
                JobsFragment.getJobListViewModel(fragment).setJobs(response.getData());
            } else {
                JobsFragment.getJobListViewModel(fragment).addJobs(response.getData());
            }
            JobsFragment.getListFragment(fragment).updateEmptyState();

            if (response.getMetaData() != null) {
                // Only a next page beyond the answer's own moves paging forward. For example, page 2
                // with nextPage 3 sets the page to 3 and marks a reload as pending. No next page (0)
                // clears the pending flag. With null metadata, both values stay unchanged.
                if (response.getMetaData().getNextPage() > page) {
                    JobsFragment.setPageNumber(fragment, response.getMetaData().getNextPage());
                    fragment.setPendingReload(true);
                } else {
                    fragment.setPendingReload(false);
                }
            }
        }
        // Both flags are reset on every success path, so another load can start.
        JobsFragment.getListFragment(fragment).hideLoadMore();
        JobsFragment.setJobsLoading(fragment, false);
    }

    /**
     * On failure the same flags are reset, and the refresh indicator is hidden only for a
     * non-append load.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        fragment.handleError(e);
        JobsFragment.getListFragment(fragment).hideLoadMore();
        JobsFragment.setJobsLoading(fragment, false);

        if (!append) {
            if (JobsFragment.getListFragment(fragment) != null) {
                JobsFragment.getListFragment(fragment).hideRefresh();
            }
        }
    }

    @Override
    public void onComplete() {
    }

    final JobsFragment fragment;
    final boolean append;
}
