/*
 * Loads a page of chat messages into the chat screen. It clears the loading indicator, reverses
 * the received order into a new list and replaces the adapter's messages with it. It then asks the
 * activity for a delayed scroll to the bottom.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.MessageModel;

import java.util.ArrayList;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListObserver extends DisposableObserver<BaseResponse<ArrayList<MessageModel>>> {
    final ChatDetailsActivity activity;

    MessageListObserver(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override
    public void onNext(BaseResponse<ArrayList<MessageModel>> baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "t");
        this.activity.dismissLoading();
        ArrayList arrayList = new ArrayList();
        if (baseResponse.getData().size() > 0) {
            int size = baseResponse.getData().size() - 1;
            if (size >= 0) {
                int i = 0;
                while (true) {
                    // Reads from the end backwards. For data [a, b, c], size is 2 and the loop
                    // adds c, b and a for i = 0, 1 and 2, so the last item received ends up first.
                    arrayList.add(baseResponse.getData().get((baseResponse.getData().size() - 1) - i));
                    if (i == size) {
                        break;
                    }
                    i++;
                }
            }
        }
        // An empty response still replaces the adapter's list, which clears any messages shown
        // before.
        this.activity.getMessageAdapter().setMessages(arrayList);
        this.activity.scrollToBottomDelayed();
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        // On error the adapter keeps its current messages and no scroll is requested.
        this.activity.dismissLoading();
    }

    @Override
    public void onComplete() {
    }
}
