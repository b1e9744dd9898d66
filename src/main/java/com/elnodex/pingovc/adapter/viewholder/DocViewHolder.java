/*
 * Binds a document message row: each bind hides both the left and right document layouts, then
 * puts the message and the one before it into a single MessageFileHelper that is handed to the
 * binding. DocClickListener reads the same helper on tap, so a tap reports the message from the
 * latest bind.
 */
package com.elnodex.pingovc.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.model.MessageModel;
import com.elnodex.pingovc.adapter.MessageAdapter;
import com.elnodex.pingovc.viewmodel.MessageFileHelper;

public final class DocViewHolder extends RecyclerView.ViewHolder {
   private MessageAdapter.MessageListener listener;
   private final ViewDataBinding binding;
   private final MessageFileHelper docState = new MessageFileHelper();

   public final MessageFileHelper getDocState() {
      return this.docState;
   }

   public final void bind(MessageModel message, MessageModel previousMessage) {
      View itemView = this.itemView;
      LinearLayout layout = (LinearLayout) itemView.findViewById(ViewIds.layoutDocLeft);
      // Visibility 8 is View.GONE; both sides are reset because the holder is reused for other
      // rows and must not keep the previous row's visibility.
      layout.setVisibility(8);
      itemView = this.itemView;
      layout = (LinearLayout) itemView.findViewById(ViewIds.layoutDocRight);
      layout.setVisibility(8);
      this.docState.setMessage(message);
      this.docState.setPreviousMessage(previousMessage);
      this.binding.setVariable(15, this.docState);
   }

   public DocViewHolder(ViewDataBinding view, MessageAdapter.MessageListener listener) {
      super(view.getRoot());
      this.binding = view;
      this.listener = listener;
      view.getRoot().setOnClickListener(new DocClickListener(this, listener));
   }
}
