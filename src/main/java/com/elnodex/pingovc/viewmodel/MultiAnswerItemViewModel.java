/*
 * Adapts one AnswerModel for a multi-select list row. Text, a checkbox-style icon and the divider
 * visibility are derived from the held answer on every call. A missing answer reads as empty text,
 * unchecked and no divider. Apart from the multi-check icon resources and a debug log on each
 * divider query, this matches the single-choice answer row.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.elnodex.pingovc.model.AnswerModel;

import jobz.mainactivity.R;

public final class MultiAnswerItemViewModel extends BaseViewModel {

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
                ? R.drawable.ic_multi_check_on : R.drawable.ic_multi_check_off;
        return context.getResources().getDrawable(resourceId);
    }

    public final int getLastAnswerVisibility() {
        // Writes a debug entry under the tag "test" each time the divider visibility is requested.
        Log.d("test", "divider visibility");
        if (answer != null ? answer.getLastAnswer() : false) {
            return View.VISIBLE;
        }
        return View.GONE;
    }
}
