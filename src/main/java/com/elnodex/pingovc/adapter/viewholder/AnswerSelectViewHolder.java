/*
 * Shows one selectable answer row through data binding; the holder keeps a single
 * MultiAnswerItemViewModel for its whole life, and each bind swaps the answer inside it. Row taps
 * go to AnswerToggleListener, which flips the answer's selected flag and calls bind again.
 */
package com.elnodex.pingovc.adapter.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.model.AnswerModel;
import com.elnodex.pingovc.adapter.AnswerListener;
import com.elnodex.pingovc.viewmodel.MultiAnswerItemViewModel;

public final class AnswerSelectViewHolder extends RecyclerView.ViewHolder {
   private final MultiAnswerItemViewModel answerState = new MultiAnswerItemViewModel();
   private final ViewDataBinding binding;
   private AnswerListener listener;

   public final void bind(AnswerModel answer) {
      this.answerState.setAnswer(answer);
      // Handing the same state object to the binding on each bind is what the toggle listener
      // relies on to refresh the row after flipping the flag.
      this.binding.setVariable(7, this.answerState);
   }

   // Lets the click listener read the private state.
   public static final MultiAnswerItemViewModel getAnswerState(AnswerSelectViewHolder holder) {
      return holder.answerState;
   }

   public AnswerSelectViewHolder(ViewDataBinding view, AnswerListener listener) {
      super(view.getRoot());
      this.binding = view;
      this.listener = listener;
      this.itemView.setOnClickListener(new AnswerToggleListener(this));
   }
}
