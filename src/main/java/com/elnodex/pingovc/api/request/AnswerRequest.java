package com.elnodex.pingovc.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A question id paired with the answers given to it, one entry of the "questionAndAnswer" JSON
 * array sent by ApiService.applyJob. Neither field has a default, so both may be null.
 */
public final class AnswerRequest {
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

    public AnswerRequest(String questionId, ArrayList<String> answers) {
        this.questionId = questionId;
        this.answers = answers;
    }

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
