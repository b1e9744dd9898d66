/*
 * Loads, marks and deletes the user's notifications through the API. Each call uses the caller's
 * token, runs on the IO scheduler, delivers to the caller's observer on the main thread and
 * registers the subscription with addDisposable. The held list changes only through
 * setNotifications; none of the calls updates it, so the caller stores whatever its observer
 * receives.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.ApiService;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.NotificationModel;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class NotificationsViewModel extends ContextViewModel {

    private ArrayList<NotificationModel> notifications = new ArrayList<>();

    public NotificationsViewModel(Context context) {
        super(context);
    }

    public final void loadNotifications(String token,
            DisposableObserver<BaseResponse<ArrayList<NotificationModel>>> disposeObserver) {
        ApiService apiService = ApiBuilder.Companion.getApiService(getContext(), token);
        DisposableObserver<BaseResponse<ArrayList<NotificationModel>>> disposable = apiService.getNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposeObserver);

        addDisposable(disposable);
    }

    public final void markNotificationRead(String token, String notificationId,
            DisposableObserver<BaseResponse<NotificationModel>> disposeObserver) {
        ApiService apiService = ApiBuilder.Companion.getApiService(getContext(), token);
        // Sends the "readed" status string for a single notification id, and the response carries
        // one NotificationModel.
        DisposableObserver<BaseResponse<NotificationModel>> disposable = apiService
                .markNotification("readed", notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposeObserver);

        addDisposable(disposable);
    }

    /**
     * Keeps the list reference itself, so getNotifications returns the same object the caller
     * passed in.
     */
    public final void setNotifications(ArrayList<NotificationModel> notifications) {
        this.notifications = notifications;
    }

    public final void deleteNotifications(String token, ArrayList<NotificationModel> notifications,
            DisposableObserver<BaseResponse<ArrayList<NotificationModel>>> disposeObserver) {

        // Collects the ids of the given notifications in their order and sends them in one
        // request. An empty list still sends a request with no ids, and a null id is added as
        // null.
        ArrayList<String> IDs = new ArrayList<>();
        for (NotificationModel notification : notifications) {
            IDs.add(notification.getId());
        }
        ApiService apiService = ApiBuilder.Companion.getApiService(getContext(), token);
        DisposableObserver<BaseResponse<ArrayList<NotificationModel>>> disposable = apiService.deleteNotifications(IDs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposeObserver);

        addDisposable(disposable);
    }

    public final ArrayList<NotificationModel> getNotifications() {
        return notifications;
    }
}
