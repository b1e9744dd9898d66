/*
 * Holds the question list for a screen. setQuestions keeps the caller's list itself, so later
 * edits to that list show through getQuestions.
 */
package com.elnodex.pingovc.viewmodel;

import com.elnodex.pingovc.model.QuestionModel;

import java.util.ArrayList;

public final class QuestionListViewModel extends BaseViewModel {
    private ArrayList<QuestionModel> questions = new ArrayList<>();

    public QuestionListViewModel() {
        super();
    }

    public final void setQuestions(ArrayList<QuestionModel> questions) {
        this.questions = questions;
    }

    public final ArrayList<QuestionModel> getQuestions() {
        return questions;
    }
}
