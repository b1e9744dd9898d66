/*
 * Shows a list of MessageModel items, choosing one of four layouts and holders by the message's
 * kind. Each row is bound together with the message before it, which is null for the first row,
 * and every holder receives the adapter's MessageListener when created. setMessages and
 * setListener both replace state and redraw the whole list.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.adapter.viewholder.DocViewHolder;
import com.elnodex.pingovc.adapter.viewholder.MessageViewHolder;
import com.elnodex.pingovc.adapter.viewholder.PhotoViewHolder;
import com.elnodex.pingovc.adapter.viewholder.VideoViewHolder;
import com.elnodex.pingovc.model.MessageModel;

import java.util.ArrayList;

import jobz.mainactivity.R;
import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface MessageListener {
        void onMessageClick(MessageModel message);
    }

    /**
     * View type ids; onCreateViewHolder maps any value other than text, image or video to the
     * document layout.
     */
    private final int TYPE_TEXT = 0x01;
    private final int TYPE_IMAGE = 0x02;
    private final int TYPE_VIDEO = 0x03;
    private final int TYPE_DOCUMENT = 0x04;

    /**
     * Null until setListener runs; holders created before then receive null.
     */
    private MessageListener listener;
    private ArrayList<MessageModel> messages = new ArrayList<>();

    public final void setListener(MessageListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up only after another notify.
     */
    public final void setMessages(ArrayList<MessageModel> messages) {
        Intrinsics.checkParameterIsNotNull(messages, "messages");
        this.messages = messages;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Checks run in the order text, document, video, image and the first true one wins, so a
     * message flagged as both document and video is shown as a document. A message matching none
     * also falls back to the document type.
     */
    @Override
    public int getItemViewType(int position) {
        if (messages != null) {
            MessageModel message = messages.get(position);

            if (message.isTextMessage()) {
                return TYPE_TEXT;
            }
            else if (message.isDocumentMessage()) {
                return TYPE_DOCUMENT;
            }
            else if (message.isVideoMessage()) {
                return TYPE_VIDEO;
            }
            else if (message.isImageMessage()) {
                return TYPE_IMAGE;
            }
        }

        return TYPE_DOCUMENT;
    }


    /**
     * message stays null only when position is not below getItemCount; previous is null at
     * position 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        MessageModel message = null;
        MessageModel previous = null;

        if(this.getItemCount() > position){
            message = messages.get(position);

            if(position > 0){
                previous = messages.get(position - 1);
            }
        }


        if (holder instanceof MessageViewHolder) {
            ((MessageViewHolder) holder).bind(message, previous);
        }
        else if(holder instanceof PhotoViewHolder){
            ((PhotoViewHolder) holder).bind(message, previous);
        }
        else if(holder instanceof DocViewHolder){
            ((DocViewHolder) holder).bind(message, previous);
        }
        else if(holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(message, previous);
        }
    }

    /**
     * Each branch inflates a data-binding layout and passes the current listener, which may be
     * null, to the new holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        LayoutInflater inflator = LayoutInflater.from(parent.getContext());

        if(viewType == TYPE_TEXT) {
            ViewDataBinding view = DataBindingUtil.inflate(inflator, R.layout.message_type_text, parent, false);
            return new MessageViewHolder(view, listener);
        }
        else if(viewType == TYPE_IMAGE){
            ViewDataBinding view = DataBindingUtil.inflate(inflator, R.layout.message_type_image, parent, false);
            return new PhotoViewHolder(view, listener);
        }
        else if(viewType == TYPE_VIDEO){
            ViewDataBinding view = DataBindingUtil.inflate(inflator, R.layout.message_type_video, parent, false);
            return new VideoViewHolder(view, listener);
        }
        else {
            ViewDataBinding view = DataBindingUtil.inflate(inflator, R.layout.message_type_doc, parent, false);
            return new DocViewHolder(view, listener);
        }
    }
}
