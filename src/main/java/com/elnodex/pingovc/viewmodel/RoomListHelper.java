/*
 * Holds the chat room list result set through setRoomList and reads its participants and
 * open-socket value, returning an empty list or "" when the result or the field is null.
 * loadChatRooms subscribes the caller's observer to the room-list request on the io scheduler,
 * delivers on the main thread and registers the observer with addDisposable. It does not store the
 * response, so roomList changes only through setRoomList.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.ParticipantModel;
import com.elnodex.pingovc.model.RoomListResult;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class RoomListHelper extends ContextViewModel {
    private RoomListResult roomList;
    private ArrayList<ParticipantModel> participants = new ArrayList<>();
    private String socketUrl = "";

    public final void setRoomList(RoomListResult roomList) {
        this.roomList = roomList;
    }

    public final void loadChatRooms(String token, DisposableObserver<BaseResponse<RoomListResult>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).getChatRooms().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        this.addDisposable(disposableObserver);
    }

    public final void setParticipants(ArrayList<ParticipantModel> participants) {
        this.participants = participants;
    }

    public final ArrayList<ParticipantModel> getParticipants() {
        // Reads from roomList rather than from the list passed to setParticipants; a missing
        // result yields a new empty list on each call.
        RoomListResult roomList = this.roomList;
        if (roomList != null) {
            ArrayList<ParticipantModel> participants = roomList.getParticipants();
            if (participants != null) {
                return participants;
            }
        }

        return new ArrayList<>();
    }

    public final String getOpenSocket() {
        RoomListResult roomList = this.roomList;
        if (roomList != null) {
            String openSocket = roomList.getOpenSocket();
            if (openSocket != null) {
                return openSocket;
            }
        }

        return "";
    }

    public RoomListHelper(Context context) {
        super(context);
    }
}
