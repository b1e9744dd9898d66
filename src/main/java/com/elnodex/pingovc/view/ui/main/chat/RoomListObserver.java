/*
 * Receives the room list reply started by ChatFragment.loadRooms and applies it to the fragment.
 * On success, the rooms are stored in the fragment's helper, and the adapter is reloaded from the
 * helper's participants and redrawn. The no-data text is shown only when that list is empty. Both
 * onNext and onError end by stopping the refresh spinner. Errors then go to the fragment's
 * handleError.
 */
package com.elnodex.pingovc.view.ui.main.chat;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.RoomListResult;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class RoomListObserver extends DisposableObserver<BaseResponse<RoomListResult>> {
   RoomListObserver(ChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable error) {
      Intrinsics.checkParameterIsNotNull(error, "e");
      ((SwipeRefreshLayout)this.fragment.findCachedView(ViewIds.swipeRefreshLayout)).setRefreshing(false);
      this.fragment.handleError(error);
   }

   @Override
   public void onNext(BaseResponse<RoomListResult> response) {
      Intrinsics.checkParameterIsNotNull(response, "response");
      // The helper is the single source: the adapter receives getParticipants from it rather than
      // the raw response.
      this.fragment.getViewModel().setRoomList((RoomListResult)response.getData());
      this.fragment.getParticipantAdapter().setParticipants(this.fragment.getViewModel().getParticipants());
      this.fragment.getParticipantAdapter().notifyDataSetChanged();
      TextView noDataView = (PingoTextView)this.fragment.findCachedView(ViewIds.tvNoData);
      Intrinsics.checkExpressionValueIsNotNull(noDataView, "tvNoData");
      int visibility;
      // For example, 3 participants hide the text (8 is View.GONE), while 0 show it (0 is
      // View.VISIBLE) with the no-room message that loadRooms set.
      if(this.fragment.getViewModel().getParticipants().size() > 0) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      noDataView.setVisibility(visibility);
      ((SwipeRefreshLayout)this.fragment.findCachedView(ViewIds.swipeRefreshLayout)).setRefreshing(false);
   }

   final ChatFragment fragment;
}
