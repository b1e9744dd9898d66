/*
 * Reports the question a row's holder is currently bound to when the row is tapped; nothing is
 * sent before the first bind or when no listener was set.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

final class QuestionClickListener implements View.OnClickListener{
    final QuestionAdapter.QuestionViewHolder holder;
    final QuestionAdapter.OnQuestionClickListener listener;
    QuestionClickListener(QuestionAdapter.QuestionViewHolder holder, QuestionAdapter.OnQuestionClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.getQuestion()!= null &&  this.listener!=null)
            listener.onQuestionClick(this.holder.getQuestion());
    }
}
