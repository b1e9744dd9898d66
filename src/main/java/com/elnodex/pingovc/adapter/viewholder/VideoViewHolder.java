/*
 * Binds a video message row: each bind hides both the left and right video FrameLayouts, then
 * stores the message and the one before it in a single MessageCoverHolder that is handed to the
 * binding. VideoClickListener reads the same holder state on tap, so a tap reports the message
 * from the latest bind.
 */
package com.elnodex.pingovc.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.model.MessageModel;
import com.elnodex.pingovc.adapter.MessageAdapter;
import com.elnodex.pingovc.viewmodel.MessageCoverHolder;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
   private final ViewDataBinding binding;
   private final MessageCoverHolder videoState = new MessageCoverHolder();
   private MessageAdapter.MessageListener listener;

   public final MessageCoverHolder getVideoState() {
      return this.videoState;
   }

   public final void bind(MessageModel message, MessageModel previousMessage) {
      View itemView = this.itemView;
      FrameLayout layout = (FrameLayout) itemView.findViewById(ViewIds.layoutVideoLeft);
      // Visibility 8 is View.GONE; both sides are reset on every bind because the holder is reused
      // for other rows and must not keep the previous row's visibility.
      layout.setVisibility(8);
      itemView = this.itemView;
      layout = (FrameLayout) itemView.findViewById(ViewIds.layoutVideoRight);
      layout.setVisibility(8);
      this.videoState.setMessage(message);
      this.videoState.setPreviousMessage(previousMessage);
      this.binding.setVariable(15, this.videoState);
   }

   public VideoViewHolder(ViewDataBinding view, MessageAdapter.MessageListener listener) {
      super(view.getRoot());
      this.binding = view;
      this.listener = listener;
      view.getRoot().setOnClickListener(new VideoClickListener(this, listener));
   }
}
