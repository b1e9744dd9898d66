package com.elnodex.pingovc.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A question id paired with the answers given to it. Neither field has a default, so both may be
 * null.
 */
public final class QuestionAndAnswer {
    /**
     * Gson maps the "questionRecruitmentId" key to questionId.
     */
    @SerializedName("questionRecruitmentId")
    private String questionId;
    /**
     * The singular key "answer" holds a list of strings.
     */
    @SerializedName("answer")
    private ArrayList<String> answers;

    public final ArrayList<String> getAnswers() {
        return this.answers;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final void setAnswers(final ArrayList<String> answers) {
        this.answers = answers;
    }

    public final void setQuestionId(final String questionId) {
        this.questionId = questionId;
    }
}
