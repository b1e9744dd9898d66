/*
 * Shows an answer's question text in a plain row without data binding; bind stores the answer and
 * sets the title view.
 */
package com.elnodex.pingovc.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.AnswerModel;

public final class AnswerViewHolder extends RecyclerView.ViewHolder {
   private AnswerModel answer;

   public AnswerViewHolder(View view) {
      super(view);
   }

   public final void bind(AnswerModel answer) {
      this.answer = answer;
      View itemView = this.itemView;
      TextView titleView = (PingoTextView) itemView.findViewById(ViewIds.tvTitle);
      // Reads answer.getQuestion().getQuestion(), so both the answer and its question must be
      // non-null or this throws.
      titleView.setText(answer.getQuestion().getQuestion());
   }
}
