/*
 * Binds a text message row: each bind hides both the left LinearLayout and the right FrameLayout,
 * then stores the message and the one before it in a single MessageTextHolder that is handed to
 * the binding. MessageClickListener reads the same holder state on tap, so a tap reports the
 * message from the latest bind.
 */
package com.elnodex.pingovc.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.model.MessageModel;
import com.elnodex.pingovc.adapter.MessageAdapter;
import com.elnodex.pingovc.viewmodel.MessageTextHolder;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
   private ViewDataBinding binding;
   private MessageTextHolder messageState = new MessageTextHolder();
   private MessageAdapter.MessageListener listener;

   public final MessageTextHolder getMessageState() {
      return this.messageState;
   }

   public final void bind(MessageModel message, MessageModel previousMessage) {
      View itemView = this.itemView;
      LinearLayout leftLayout = (LinearLayout) itemView.findViewById(ViewIds.layoutLeft);
      // Visibility 8 is View.GONE; both sides are reset on every bind because the holder is reused
      // for other rows and must not keep the previous row's visibility.
      leftLayout.setVisibility(8);
      itemView = this.itemView;
      FrameLayout rightLayout = (FrameLayout) itemView.findViewById(ViewIds.layoutRight);
      rightLayout.setVisibility(8);
      this.messageState.setMessage(message);
      this.messageState.setPreviousMessage(previousMessage);
      this.binding.setVariable(15, this.messageState);
   }

   public MessageViewHolder(ViewDataBinding view, MessageAdapter.MessageListener listener) {
      super(view.getRoot());
      this.binding = view;
      this.listener = listener;
      view.getRoot().setOnClickListener(new MessageClickListener(this, listener));
   }
}
