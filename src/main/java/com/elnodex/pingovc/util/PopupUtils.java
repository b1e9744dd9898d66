/*
 * Shows a popup with a single "delete conversation" entry for a chat screen. Choosing it sends a
 * delete-rooms request for the given room on an I/O thread, with results delivered on the main
 * thread. The activity's loading dialog brackets the request. The screen closes on a response, and
 * on an error the failure goes to the activity's error handling.
 */
package com.elnodex.pingovc.util;

import android.view.View;
import android.widget.PopupMenu;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ParticipantModel;
import com.elnodex.pingovc.view.ui.BaseActivity;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import jobz.mainactivity.R;

/**
 * Popup menus anchored to a view.
 */
public final class PopupUtils {

    /**
     * All members are static, so the class is never instantiated.
     */
    private PopupUtils() {
    }

    /**
     * The chat screen's options. Deleting the conversation removes the room for this user and
     * closes the screen; nothing is sent without a token and a room id.
     */
    public static void showChatOption(View anchor, final BaseActivity activity, final String roomId) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.getMenu().add(R.string.delete_conversation);
        popupMenu.setOnMenuItemClickListener(item -> {
            String token = PreferenceStore.Companion.getToken(activity);
            // If either the token or the room id is empty, the click is still consumed, but no
            // dialog is shown and no request is sent.
            if (!token.isEmpty() && !roomId.isEmpty()) {
                // The API takes a list of room ids; here it always holds exactly one.
                ArrayList<String> ids = new ArrayList<>();
                ids.add(roomId);
                // Shown before subscribing, so that both onNext and onError can dismiss it.
                activity.showLoadingDialog();
                // The work runs on Schedulers.io(), and observeOn moves the callbacks to the main
                // thread, where they can touch the activity's dialogs and finish it.
                ApiBuilder.Companion.getApiService(activity, token).deleteRooms(ids).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<BaseResponse<ArrayList<ParticipantModel>>>() {
                            @Override
                            public void onNext(BaseResponse<ArrayList<ParticipantModel>> response) {
                                activity.dismissLoading();
                                // The returned participant list is not read; any successful
                                // response closes the screen.
                                activity.finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.dismissLoading();
                                // The loading dialog is dismissed first, so the activity's error
                                // handling runs with no dialog left on screen.
                                activity.handleError(e);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
            // Returns true on every path, including the one that sent nothing.
            return true;
        });
        popupMenu.show();
    }
}
