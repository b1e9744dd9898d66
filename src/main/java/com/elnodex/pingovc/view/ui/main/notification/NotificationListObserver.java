/*
 * Receives a loaded notification list and pushes it into the notification fragment. The data is
 * stored in the view model, the adapter is fed from the view model, the empty view is updated and
 * any swipe-refresh spinner is stopped. On error it stops the spinner and lets the fragment handle
 * the throwable.
 */
package com.elnodex.pingovc.view.ui.main.notification;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.NotificationModel;

import java.util.ArrayList;

public final class NotificationListObserver extends io.reactivex.observers.DisposableObserver<BaseResponse<ArrayList<NotificationModel>>> {
    final NotificationFragment fragment;

    NotificationListObserver(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public void onNext(BaseResponse<ArrayList<NotificationModel>> baseResponse) {
        this.fragment.hideLoading();
        // With no adapter the response is dropped after loading is hidden, and the refresh spinner
        // is left as it is.
        if (this.fragment.getAdapter() != null) {
            this.fragment.getViewModel().setNotifications(baseResponse.getData());
            // The adapter is given the list read back from the view model, so both show the same
            // data.
            this.fragment.getAdapter().setNotifications(this.fragment.getViewModel().getNotifications());
            this.fragment.updateEmptyView();
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(ViewIds.swipeRefreshLayout);
            // The cached lookup may return null, so the spinner is only stopped when the view is
            // found.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        if (this.fragment.findCachedView(ViewIds.swipeRefreshLayout) != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(ViewIds.swipeRefreshLayout);
            swipeRefreshLayout.setRefreshing(false);
        }
        this.fragment.handleError(th);
    }
}
