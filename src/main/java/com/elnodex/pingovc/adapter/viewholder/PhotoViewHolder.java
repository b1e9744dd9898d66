/*
 * Binds a photo message row: each bind hides both the left and right RoundedImageView photos, then
 * stores the message and the one before it in a single MessageUrlResolver that is handed to the
 * binding. PhotoClickListener reads the same resolver on tap, so a tap reports the message from
 * the latest bind.
 */
package com.elnodex.pingovc.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.model.MessageModel;
import com.elnodex.pingovc.adapter.MessageAdapter;
import com.elnodex.pingovc.viewmodel.MessageUrlResolver;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
   private MessageAdapter.MessageListener listener;
   private final ViewDataBinding binding;
   private final MessageUrlResolver photoState = new MessageUrlResolver();

   public final MessageUrlResolver getPhotoState() {
      return this.photoState;
   }

   public final void bind(MessageModel message, MessageModel previousMessage) {
      View itemView = this.itemView;
      ImageView photoView = (RoundedImageView) itemView.findViewById(ViewIds.imvPhotoLeft);
      // Visibility 8 is View.GONE; both photos are reset on every bind because the holder is
      // reused for other rows and must not keep the previous row's visibility.
      photoView.setVisibility(8);
      itemView = this.itemView;
      photoView = (RoundedImageView) itemView.findViewById(ViewIds.imvPhotoRight);
      photoView.setVisibility(8);
      this.photoState.setMessage(message);
      this.photoState.setPreviousMessage(previousMessage);
      this.binding.setVariable(15, this.photoState);
   }

   public PhotoViewHolder(ViewDataBinding view, MessageAdapter.MessageListener listener) {
      super(view.getRoot());
      this.binding = view;
      this.listener = listener;
      view.getRoot().setOnClickListener(new PhotoClickListener(this, listener));
   }
}
