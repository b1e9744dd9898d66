/*
 * Adapts one AnswerModel for a single-choice list row: setAnswer stores the answer, and each
 * getter reads it on every call, so rebinding the row to another answer updates the text, check
 * icon and divider at once. A missing answer reads as empty text, an unchecked icon and a hidden
 * divider.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elnodex.pingovc.model.AnswerModel;

import jobz.mainactivity.R;

public final class AnswerItemViewModel extends BaseViewModel {

    private AnswerModel answer;
    private String text = "";
    private int visibility = View.GONE;

    public final void setAnswer(AnswerModel answer) {
        this.answer = answer;
    }

    public final AnswerModel getAnswer() {
        return answer;
    }

    public final String getAnswerText() {
        String answerText = answer != null ? answer.getAnswer() : null;
        return answerText != null ? answerText : "";
    }

    public final Drawable getCheckIcon(Context context) {

        int resourceId = (answer != null ? answer.isSelected() : false)
                ? R.drawable.ic_check_on : R.drawable.ic_check_off;
        return context.getResources().getDrawable(resourceId);
    }

    /**
     * Only an answer whose getLastAnswer is true shows the element; View.GONE removes it from
     * layout instead of leaving a blank gap.
     */
    public final int getLastAnswerVisibility() {
        return (answer != null ? answer.getLastAnswer() : false) ? View.VISIBLE : View.GONE;
    }
}
