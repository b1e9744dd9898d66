/*
 * Forwards a tap on an answer row to the AnswerListener, passing the answer currently bound to the
 * holder.
 */
package com.elnodex.pingovc.adapter.viewholder;

import android.view.View;

import com.elnodex.pingovc.model.AnswerModel;
import com.elnodex.pingovc.adapter.AnswerListener;

final class AnswerClickListener implements View.OnClickListener {
   final AnswerStateViewHolder holder;
   final AnswerListener listener;

   AnswerClickListener(AnswerStateViewHolder holder, AnswerListener listener) {
      this.holder = holder;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      // The answer is read at click time, so a holder that was never bound, or was bound to null,
      // sends nothing.
      if (AnswerStateViewHolder.getAnswerState(this.holder).getAnswer() != null) {
         AnswerListener answerListener = this.listener;
         AnswerModel answer = AnswerStateViewHolder.getAnswerState(this.holder).getAnswer();
         answerListener.onAnswerSelected(answer);
      }
   }
}
