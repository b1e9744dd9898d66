/*
 * Shows one answer row through data binding and reports taps; the holder keeps one
 * AnswerItemViewModel, and each bind replaces the answer inside it. AnswerClickListener, attached
 * in the constructor, reads that state when the row is tapped.
 */
package com.elnodex.pingovc.adapter.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.model.AnswerModel;
import com.elnodex.pingovc.adapter.AnswerListener;
import com.elnodex.pingovc.viewmodel.AnswerItemViewModel;

public final class AnswerStateViewHolder extends RecyclerView.ViewHolder {
   private final AnswerItemViewModel answerState = new AnswerItemViewModel();
   private AnswerListener listener;
   private final ViewDataBinding binding;

   /**
    * Only the holder's field changes here; the click listener keeps the listener that was given to
    * the constructor.
    */
   public final void setListener(AnswerListener listener) {
      this.listener = listener;
   }

   public final void bind(AnswerModel answer) {
      this.answerState.setAnswer(answer);
      this.binding.setVariable(5, this.answerState);
   }

   // Lets the click listener read the private state.
   public static final AnswerItemViewModel getAnswerState(AnswerStateViewHolder holder) {
      return holder.answerState;
   }

   public AnswerStateViewHolder(ViewDataBinding view, AnswerListener listener) {
      super(view.getRoot());
      this.listener = listener;
      this.binding = view;
      // The constructor argument, not the field, is handed to the click listener.
      this.itemView.setOnClickListener(new AnswerClickListener(this, listener));
   }
}
