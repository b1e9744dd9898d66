/*
 * Pairs one answer text with the QuestionModel it belongs to, plus a flag for the last answer and
 * a changeable selection state. question, answer and lastAnswer are fixed at construction; only
 * isSelected changes afterwards, and it starts false.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerModel {
    private final QuestionModel question;
    private final String answer;
    private final boolean lastAnswer;
    private boolean isSelected;

    public final QuestionModel getQuestion() {
        return this.question;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final boolean getLastAnswer() {
        return this.lastAnswer;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Both question and answer must be non-null; a null throws before any field is set.
     */
    public AnswerModel(QuestionModel question, String answer, boolean lastAnswer) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(answer, "answer");
        this.question = question;
        this.answer = answer;
        this.lastAnswer = lastAnswer;
    }
}
