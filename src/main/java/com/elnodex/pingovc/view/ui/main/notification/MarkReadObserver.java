/*
 * Handles the result of marking one notification as read. On success it sets the read flag on the
 * captured model, redraws the adapter and broadcasts a local user-statistics refresh. On error it
 * hides loading and passes the throwable to the fragment.
 */
package com.elnodex.pingovc.view.ui.main.notification;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.NotificationModel;

public final class MarkReadObserver extends io.reactivex.observers.DisposableObserver<BaseResponse<NotificationModel>> {
    final NotificationFragment fragment;
    final NotificationModel model;

    MarkReadObserver(NotificationFragment notificationFragment, NotificationModel notificationModel) {
        this.fragment = notificationFragment;
        this.model = notificationModel;
    }

    @Override
    public void onNext(BaseResponse<NotificationModel> baseResponse) {
        this.fragment.hideLoading();
        // The flag is set on the local model and not taken from the response, so the row updates
        // without a reload.
        this.model.setReaded(true);
        // notifyDataSetChanged rebinds every row, since the model's position is not tracked here.
        this.fragment.getAdapter().notifyDataSetChanged();
        // Skipped when the fragment is detached, because getActivity is then null.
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
