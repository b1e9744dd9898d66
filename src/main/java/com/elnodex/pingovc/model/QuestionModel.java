/*
 * Holds one question with its answer options and the answers picked, and carries it between
 * Android components as a Parcelable. writeToParcel writes five strings and then two string lists.
 * The Parcel constructor, reached through CREATOR.createFromParcel, reads them back in exactly
 * that order. Changing the order on one side without the other shifts every later field into the
 * wrong slot. The class never reads MANY_TYPE or ONLY_ONE_TYPE itself.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class QuestionModel implements Parcelable {

    private String autoId = "";
    private String id = "";
    private String jobId = "";
    private String question = "";
    /**
     * Both lists start empty. The setters store the caller's list itself, so later edits to that
     * list show up here.
     */
    private ArrayList<String> answers = new ArrayList<>();
    private String typeInputQuestion = "";
    private ArrayList<String> selectedAnswers = new ArrayList<>();

    public static final String MANY_TYPE = "many";
    public static final String ONLY_ONE_TYPE = "onlyone";

    /**
     * The read order must mirror writeToParcel: typeInputQuestion comes before the two lists even
     * though it is declared after answers. A list written as null comes back as null, replacing
     * the empty default.
     */
    public QuestionModel(Parcel parcel) {

        autoId = parcel.readString();
        id = parcel.readString();
        jobId = parcel.readString();
        question = parcel.readString();
        typeInputQuestion = parcel.readString();
        ArrayList<String> answersList = parcel.createStringArrayList();
        answers = answersList;

        ArrayList<String> selectedAnswersList = parcel.createStringArrayList();
        selectedAnswers = selectedAnswersList;

    }

    public QuestionModel() {
        // Nothing to do
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances; the nested class
     * deliberately shares the name.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, so callers that add or remove items change this model
     * directly.
     */
    public final ArrayList<String> getAnswers() {
        return answers;
    }

    public final String getAutoId() {
        return autoId;
    }

    public final String getId() {
        return id;
    }

    public final String getJobId() {
        return jobId;
    }

    public final String getQuestion() {
        return question;
    }

    public final ArrayList<String> getSelectedAnswers() {
        return selectedAnswers;
    }

    public final String getTypeInputQuestion() {
        return typeInputQuestion;
    }

    public final void setAnswers(ArrayList<String> answers) {
        this.answers = answers;
    }

    public final void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final void setSelectedAnswers(ArrayList<String> selectedAnswers) {
        this.selectedAnswers = selectedAnswers;
    }

    public final void setTypeInputQuestion(String typeInputQuestion) {
        this.typeInputQuestion = typeInputQuestion;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(autoId);
        parcel.writeString(id);
        parcel.writeString(jobId);
        parcel.writeString(question);
        parcel.writeString(typeInputQuestion);
        parcel.writeStringList(answers);
        parcel.writeStringList(selectedAnswers);
    }

    /**
     * The private constructor means the static CREATOR field is the only instance.
     */
    public static final class CREATOR implements Parcelable.Creator<QuestionModel> {

        private CREATOR() {
            // Nothing to do
        }

        @Override
        public QuestionModel createFromParcel(Parcel parcel) {
            return new QuestionModel(parcel);
        }

        @Override
        public QuestionModel[] newArray(int size) {
            // The new array holds nulls; the framework fills it.
            return new QuestionModel[size];
        }
    }

}
