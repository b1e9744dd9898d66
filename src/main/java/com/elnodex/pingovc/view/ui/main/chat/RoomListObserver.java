package com.elnodex.pingovc.view.ui.main.chat;

import android.widget.TextView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.RoomListResult;

import d.a.f.a_2;
import e.c.b.d_2;

/**
 * Puts the room list into the view model, then pushes its participants to the adapter. Errors go
 * to handleError.
 */
public final class RoomListObserver extends a_2<BaseResponse<RoomListResult>> {
   RoomListObserver(ChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void a(Throwable error) {
      d_2.b(error, "e");
      this.fragment.handleError(error);
   }

   @Override
   public void a(BaseResponse<RoomListResult> response) {
      d_2.b(response, "response");
      this.fragment.getViewModel().setRoomList((RoomListResult)response.getData());
      this.fragment.getParticipantAdapter().setParticipants(this.fragment.getViewModel().getParticipants());
      this.fragment.getParticipantAdapter().notifyDataSetChanged();
      TextView noDataView = (PingoTextView)this.fragment.findCachedView(ViewIds.tvNoData);
      d_2.a(noDataView, "tvNoData");
      int visibility;
      // tvNoData is hidden (GONE) when there is at least one participant and shown for an empty
      // list.
      if(this.fragment.getViewModel().getParticipants().size() > 0) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      noDataView.setVisibility(visibility);
   }

   final ChatFragment fragment;
}
