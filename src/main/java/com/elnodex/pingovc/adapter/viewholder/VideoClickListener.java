/*
 * Reports a tap on a video message row to the MessageListener with the message currently held in
 * the holder's videoState.
 */
package com.elnodex.pingovc.adapter.viewholder;

import android.view.View;

import com.elnodex.pingovc.model.MessageModel;
import com.elnodex.pingovc.adapter.MessageAdapter;

final class VideoClickListener implements View.OnClickListener {
   final VideoViewHolder holder;
   final MessageAdapter.MessageListener listener;

   VideoClickListener(VideoViewHolder holder, MessageAdapter.MessageListener listener) {
      this.holder = holder;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      // Nothing is sent when no listener was given or when no message has been bound yet, for
      // example on a holder that was created but never bound.
      if (this.listener != null && this.holder.getVideoState().getMessage() != null) {
         MessageAdapter.MessageListener messageListener = this.listener;
         MessageModel message = this.holder.getVideoState().getMessage();
         messageListener.onMessageClick(message);
      }
   }
}
