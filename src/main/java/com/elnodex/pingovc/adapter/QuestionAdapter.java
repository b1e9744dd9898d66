/*
 * Shows short questions as data-bound rows and tracks whether each has an answer. Every bind
 * creates a fresh item view model from the question and stores the question on the holder, where
 * QuestionClickListener reads it on tap. Whole-list changes from setQuestions or clearSelections
 * refresh every row.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.model.QuestionModel;
import com.elnodex.pingovc.viewmodel.QuestionItemViewModel;

import java.util.ArrayList;

import jobz.mainactivity.R;

public final class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    private OnQuestionClickListener listener;
    private ArrayList<QuestionModel> questions = new ArrayList<QuestionModel>();


    @Override
    public QuestionViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.short_question_item, parent, false);
        return new QuestionViewHolder(binding, this.listener);
    }

    /**
     * The list must be non-null, since getItemCount and areAllQuestionsAnswered read it directly.
     */
    public final void setQuestions(ArrayList<QuestionModel> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    /**
     * A question counts as answered when its selected answers list is non-empty, and each such
     * list must be non-null. An empty question list returns true, and the first unanswered
     * question ends the loop with false.
     */
    public final boolean areAllQuestionsAnswered() {
        if (this.questions.size() > 0)
            for (QuestionModel question : this.questions) {
                if(question.getSelectedAnswers().isEmpty())
                    return false;
            }
        return true;
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int i) {

        holder.bind(this.questions.get(i));
    }



    /**
     * Each question gets its own new empty list rather than a shared one; every row is then
     * rebound, creating fresh view models from the cleared questions.
     */
    public final void clearSelections(){
        for (QuestionModel question : this.questions) {
            question.setSelectedAnswers(new ArrayList<>());
        }
        notifyDataSetChanged();
    }
    
    public final void setOnQuestionClickListener(OnQuestionClickListener listener) {
        this.listener = listener;
    }


    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {
        private QuestionModel question;
        private ViewDataBinding binding;
        public final QuestionModel getQuestion() {
            return this.question;
        }

        public final void bind(QuestionModel question) {
            // A new view model on every bind, so no state carries over from the question a
            // recycled holder showed before.
            QuestionItemViewModel qVM = new QuestionItemViewModel(question);
            // 11 is the binding variable id of the question view model
            this.binding.setVariable(11, qVM);
            this.question = question;
        }

        public QuestionViewHolder(ViewDataBinding binding, QuestionAdapter.OnQuestionClickListener listener) {
            super(binding.getRoot());
            this.binding=binding;
            this.itemView.setOnClickListener(new QuestionClickListener(this,listener));

        }
    }

    public interface OnQuestionClickListener {
        void onQuestionClick(QuestionModel question);
    }
}
