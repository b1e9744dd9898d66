/*
 * Wraps one question for display, exposing its text and whether its answer area shows.
 */
package com.elnodex.pingovc.viewmodel;

import android.view.View;

import com.elnodex.pingovc.model.QuestionModel;

public final class QuestionItemViewModel extends BaseViewModel {
    private final QuestionModel question;
    private int visibility;
    private String answerText;

    public QuestionItemViewModel(QuestionModel question) {
        super();
        this.question = question;
        this.answerText = "";
        this.visibility = View.GONE;
    }

    public final String getQuestionText() {
        return question.getQuestion();
    }

    /**
     * Recomputed on each call: GONE while the question has no selected answers, and VISIBLE once
     * it has any.
     */
    public final int getVisibility() {
        return (question.getSelectedAnswers().isEmpty()) ? View.GONE : View.VISIBLE;
    }
}
