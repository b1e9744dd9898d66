/*
 * Toggles the selected flag of the answer bound to an AnswerSelectViewHolder when its row is
 * tapped, then binds the same answer again so the row redraws.
 */
package com.elnodex.pingovc.adapter.viewholder;

import android.view.View;

import com.elnodex.pingovc.model.AnswerModel;

final class AnswerToggleListener implements View.OnClickListener {
   final AnswerSelectViewHolder holder;

   AnswerToggleListener(AnswerSelectViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      if (AnswerSelectViewHolder.getAnswerState(this.holder).getAnswer() != null) {
         AnswerModel answer = AnswerSelectViewHolder.getAnswerState(this.holder).getAnswer();
         AnswerModel current = AnswerSelectViewHolder.getAnswerState(this.holder).getAnswer();
         // answer and current are the same object, so this just negates its flag: false becomes
         // true, true becomes false.
         answer.setSelected(!current.isSelected());
         this.holder.bind(AnswerSelectViewHolder.getAnswerState(this.holder).getAnswer());
      }
   }
}
