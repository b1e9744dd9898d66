package com.elnodex.pingovc.view.ui.main.job;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Triggers a load once the comparison below holds during scrolling.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    LoadMoreScrollListener(JobListFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // For example, if the last visible position is 8, the check passes while the item count is 9 or less. A listener must
        // also be set.
        if (((layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition() + 1) && (fragment.getListener() != null))) {
            // The progress bar appears only when the parent is ready, but the delayed call is
            // posted either way.
            if (fragment.isParentReady()) {
                ProgressBar progressBarLoadMore = (ProgressBar) fragment.requireView().findViewById(ViewIds.progressBarLoadMore);
                Intrinsics.checkExpressionValueIsNotNull(progressBarLoadMore, "progressBarLoadMore");
                progressBarLoadMore.setVisibility(View.VISIBLE);
            }
            // The handler binds to the calling thread's looper. A qualifying scroll event posts a
            // call 1000 ms later, unless one is already waiting.
            if (!loadMorePending) {
                loadMorePending = true;
                new Handler().postDelayed(new LoadMoreRunnable(this), 1000);
            }
        }
    }

    final JobListFragment fragment;
    final LinearLayoutManager layoutManager;
    boolean loadMorePending;
}
