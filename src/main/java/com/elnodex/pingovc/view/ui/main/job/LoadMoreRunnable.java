/*
 * Runs the delayed load-more request posted by LoadMoreScrollListener. It clears that listener's
 * pending flag, so a later scroll can post again, and then tells the list fragment's listener to
 * load more.
 */
package com.elnodex.pingovc.view.ui.main.job;

import kotlin.jvm.internal.Intrinsics;

final class LoadMoreRunnable implements Runnable {

    LoadMoreRunnable(LoadMoreScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void run() {
        scrollListener.loadMorePending = false;
        JobListFragment.Listener listener = scrollListener.fragment.getListener();
        if (listener == null) {
            Intrinsics.throwNpe();
        }
        listener.onLoadMoreRequested();
    }

    final LoadMoreScrollListener scrollListener;
}
