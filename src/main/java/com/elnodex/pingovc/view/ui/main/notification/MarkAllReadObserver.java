/*
 * Handles the result of marking all notifications as read. On success it hides the loading
 * indicator, leaves edit mode, reloads the notifications and broadcasts a local request to refresh
 * user statistics. On error it hides loading and hands the throwable to the fragment.
 */
package com.elnodex.pingovc.view.ui.main.notification;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.NotificationModel;

import java.util.ArrayList;

public final class MarkAllReadObserver extends io.reactivex.observers.DisposableObserver<BaseResponse<ArrayList<NotificationModel>>> {
    final NotificationFragment fragment;

    MarkAllReadObserver(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public void onNext(BaseResponse<ArrayList<NotificationModel>> baseResponse) {
        this.fragment.hideLoading();
        this.fragment.setEditMode(false);
        // The response body is ignored; the list is brought up to date by loading it again.
        this.fragment.loadNotifications();
        // getActivity returns null once the fragment is detached, so the statistics broadcast is
        // skipped then.
        if (this.fragment.getActivity() != null) {
            FragmentActivity activity = this.fragment.getActivity();
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("REFRESH_USER_STATISTICS_ACTION"));
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        this.fragment.hideLoading();
        this.fragment.handleError(th);
    }
}
