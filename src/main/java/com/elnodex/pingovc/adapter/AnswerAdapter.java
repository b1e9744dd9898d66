/*
 * Turns a list of questions into one flat list of rows. Each question gives a header row with
 * empty answer text, then one row per answer option, pre-selected when its text is in the
 * question's selectedAnswers. Header rows use a plain holder, options of "many" questions use
 * AnswerSelectViewHolder and all other options use AnswerStateViewHolder, which reports picks
 * through onAnswerSelected. getSelectedQuestions walks the rows in order and writes the selected
 * option texts back into each question's selectedAnswers list, which clearSelectedAnswers empties.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.adapter.viewholder.AnswerStateViewHolder;
import com.elnodex.pingovc.adapter.viewholder.AnswerSelectViewHolder;
import com.elnodex.pingovc.adapter.viewholder.AnswerViewHolder;
import com.elnodex.pingovc.model.AnswerModel;
import com.elnodex.pingovc.model.QuestionModel;

import java.util.ArrayList;
import java.util.Iterator;

import jobz.mainactivity.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AnswerListener {
    public static final AnswerAdapter.Companion companion = new AnswerAdapter.Companion((DefaultConstructorMarker)null);

    /**
     * Rows in display order, with each question's header and option rows kept next to each other,
     * which getSelectedQuestions relies on. setQuestions appends here without clearing, so rows
     * from an earlier call stay in front.
     */
    private ArrayList<AnswerModel> answers = new ArrayList();


    /**
     * Collects the option rows whose question has the same autoId, using null-safe equality;
     * header rows are left out because their answer text is empty.
     */
    private final ArrayList<AnswerModel> findAnswersFor(QuestionModel question) {
        ArrayList<AnswerModel> filteredAnswers = new ArrayList<>();

        for (AnswerModel answer : answers) {
            if (answer.getAnswer().length() > 0 && Intrinsics.areEqual(answer.getQuestion().getAutoId(), question.getAutoId())) {
                filteredAnswers.add(answer);
            }
        }
        return filteredAnswers;
    }


    /**
     * Empties the selectedAnswers list of every row's question; rows share their question, so a
     * list may be cleared several times. Row flags and the view are untouched.
     * getSelectedQuestions appends to these lists, so without this call texts from an earlier run
     * remain.
     */
    public final void clearSelectedAnswers() {
        if (!answers.isEmpty()) {
            for (AnswerModel answermModel : answers) {
                answermModel.getQuestion().getSelectedAnswers().clear();
            }
        }

    }

    /**
     * Single-choice handling: for a question with options A, B and C where B is selected, picking
     * C unselects A, B and C, then selects C and redraws every row. For "many" questions nothing
     * changes here.
     */
    @Override
    public void onAnswerSelected(AnswerModel answerModel) {
        Intrinsics.checkParameterIsNotNull(answerModel, "answerModel");

        // Questions that are not multiple-choice keep only the picked answer selected
        QuestionModel question = answerModel.getQuestion();
        if (!Intrinsics.areEqual(question.getTypeInputQuestion(), "many")) {
            ArrayList<AnswerModel> filteredAnswers = this.findAnswersFor(question);
            // No option row matches this question's autoId, so there is nothing to unselect and no
            // redraw.
            if (filteredAnswers.isEmpty()) {
                return;
            }
            for (AnswerModel answer : filteredAnswers) {
                answer.setSelected(false);
            }
            answerModel.setSelected(true);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Example: a question with answers ["Yes", "No"] and selectedAnswers ["No"] yields a header
     * row, then "Yes" (unselected, not last) and "No" (selected, last).
     */
    public final void setQuestions(ArrayList<QuestionModel> questions) {
        Intrinsics.checkParameterIsNotNull(questions, "questions");

        if (!questions.isEmpty()) {
            for (QuestionModel question : questions) {

                // An entry with an empty answer is the question's header row
                answers.add(new AnswerModel(question, "", false));
                if (!question.getAnswers().isEmpty()) {
                    int lastIndex = question.getAnswers().size() - 1;
                    if (lastIndex >= 0) {
                        int index =  0;
                        while(true) {
                            String ownedAnswer = question.getAnswers().get(index);
                            Intrinsics.checkExpressionValueIsNotNull(ownedAnswer, "question.answers[index]");
                            AnswerModel owner = new AnswerModel(question, ownedAnswer, index == question.getAnswers().size() - 1);
                            // An option is selected when its text equals any entry of
                            // selectedAnswers; the scan stops at the first match, so duplicate
                            // entries change nothing.
                            if (!question.getSelectedAnswers().isEmpty()) {
                                Iterator<String> selectedIterator = question.getSelectedAnswers().iterator();

                                while(selectedIterator.hasNext()) {
                                    String selectedAnswer = selectedIterator.next();
                                    if (Intrinsics.areEqual(selectedAnswer, ownedAnswer)) {
                                        owner.setSelected(true);
                                        break;
                                    }
                                }
                            }

                            answers.add(owner);
                            if (index == lastIndex) {
                                break;
                            }

                            ++index;
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unselects every row and redraws, but leaves each question's selectedAnswers list as it is.
     */
    public final void clearSelection() {
        if (answers.isEmpty()) {
            return;
        }
        for (AnswerModel answer : answers) {
            answer.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * A question is added only when its autoId differs from the last one added, so grouping
     * depends on adjacent rows; each selected option's text is appended to the last added
     * question. Example: rows [Q1 header, Q1 "A" selected, Q2 header, Q2 "X" unselected] give [Q1,
     * Q2] with "A" appended to Q1's list. The same QuestionModel objects are returned and changed
     * in place.
     */
    public final ArrayList<QuestionModel> getSelectedQuestions() {
        ArrayList<QuestionModel> questions = new ArrayList<>();

        if (!answers.isEmpty()) {
            for (AnswerModel answerModel : answers) {
                QuestionModel question = answerModel.getQuestion();
                if (!questions.isEmpty()) {
                    QuestionModel previousQuestion = questions.get(questions.size() - 1);
                    Intrinsics.checkExpressionValueIsNotNull(previousQuestion, "questions[questions.size - 1]");
                    if (!Intrinsics.areEqual(previousQuestion.getAutoId(), question.getAutoId())) {
                        questions.add(question);
                    }
                } else {
                    questions.add(question);
                }
                QuestionModel last = questions.get(questions.size() - 1);
                Intrinsics.checkExpressionValueIsNotNull(last, "questions[questions.size - 1]");
                QuestionModel lastQuestion = last;

                if (answerModel.getAnswer().length() > 0 && answerModel.isSelected()) {
                    lastQuestion.getSelectedAnswers().add(answerModel.getAnswer());
                }
            }

        }
        return questions;

    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    /**
     * Empty answer text marks a header row (3); options of "many" questions use 2 and every other
     * option 1.
     */
    @Override
    public int getItemViewType(int position) {
        AnswerModel answerModel = answers.get(position);
        if (answerModel.getAnswer().length() == 0) {
            return 3;
        } else {
            return Intrinsics.areEqual(answerModel.getQuestion().getTypeInputQuestion(), "many") ? 2 : 1;
        }



    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        // Only this holder type gets the adapter set again as its listener on each bind.
        if (holder instanceof AnswerStateViewHolder) {
            AnswerStateViewHolder answerTypeOneViewHolder = ((AnswerStateViewHolder) holder);
            ((AnswerStateViewHolder) holder).setListener((AnswerListener)this );
            AnswerModel answer = answers.get(position);
            Intrinsics.checkExpressionValueIsNotNull(answer, "answerQuestions[position]");
            answerTypeOneViewHolder.bind(answer);

        } else if (holder instanceof AnswerSelectViewHolder) {
            AnswerSelectViewHolder answerTypetWoViewHolder = ((AnswerSelectViewHolder )holder);
            AnswerModel answer = answers.get(position);
            Intrinsics.checkExpressionValueIsNotNull(answer, "answerQuestions[position]");
            answerTypetWoViewHolder.bind(answer);

        } else if (holder instanceof AnswerViewHolder) {
            AnswerViewHolder answerViewHolder = ((AnswerViewHolder )holder);
            AnswerModel answer = answers.get(position);
            Intrinsics.checkExpressionValueIsNotNull(answer, "answerQuestions[position]");
            answerViewHolder.bind(answer);

        }


    }

    /**
     * Types 1 and 2 inflate data-binding layouts and receive this adapter as listener; any other
     * type, including header type 3, inflates the header layout without binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        if (viewType == 1) {
            ViewDataBinding viewTypeOne = DataBindingUtil.inflate(inflater, R.layout.question_item_type_1, parent, false);

            return new AnswerStateViewHolder(viewTypeOne, this);
        } else if (viewType == 2) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.question_item_type_2, parent, false);

            return new AnswerSelectViewHolder(viewDataBinding, this);
        } else {
            itemView = inflater.inflate(R.layout.question_header_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "view");

            return new AnswerViewHolder(itemView);
        }
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
