/*
 * Shows the pull-to-refresh spinner and asks the fragment to load its companies.
 */
package com.elnodex.pingovc.view.ui.main.company;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnodex.pingovc.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class CompanyRefreshRunnable implements Runnable {

    CompanyRefreshRunnable(CompanyFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        // If the swipe layout is not found, the task does nothing, so neither the spinner nor the
        // load starts.
        if (((SwipeRefreshLayout) fragment.findCachedView(ViewIds.swipeRefreshLayout)) == null) {
            return;
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) fragment.findCachedView(ViewIds.swipeRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(true);
        fragment.loadCompanies();
    }

    final CompanyFragment fragment;
}
