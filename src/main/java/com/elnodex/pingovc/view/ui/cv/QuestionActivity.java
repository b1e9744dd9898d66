/*
 * Shows a list of questions passed in through the QUESTION_MODEL_KEY extra and returns the
 * selected ones under the same key. initViews attaches the AnswerAdapter to the recycler view and
 * loads the questions through the QuestionListViewModel. onViewsReady wires the close, reset and
 * done views to listener classes. Those listeners reach back through the static accessors to open
 * the clear-confirm dialog, finish with answers or get the adapter.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.QuestionModel;
import com.elnodex.pingovc.adapter.AnswerAdapter;
import com.elnodex.pingovc.view.ui.BaseActivity;
import com.elnodex.pingovc.viewmodel.QuestionListViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import jobz.mainactivity.R;

public final class QuestionActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Lazily created map from view id to the found view, used only by findCachedView.
     */
    private HashMap viewCache;
    /**
     * This single adapter holds the questions and selections for the whole activity, and the
     * listeners reach it through getAnswerAdapter.
     */
    private final AnswerAdapter adapter = new AnswerAdapter();
    /**
     * Holds the question list read from the intent before it is given to the adapter.
     */
    private final QuestionListViewModel selectedStore = new QuestionListViewModel();

    public static final class Companion {
        private Companion() {
        }
    }

    // Accessors used by the click listener classes.
    public static final void showClearConfirmDialog(QuestionActivity activity) {
        activity.openClearConfirmDialog();
    }

    public static final void finishWithAnswers(QuestionActivity activity) {
        activity.sendResultAndFinish();
    }

    public static final AnswerAdapter getAnswerAdapter(QuestionActivity activity) {
        return activity.adapter;
    }

    /**
     * Builds the result from the adapter: it clears the selected answers, then collects the
     * selected questions and puts them under QUESTION_MODEL_KEY.
     */
    private final void sendResultAndFinish() {
        this.adapter.clearSelectedAnswers();
        ArrayList<QuestionModel> selections = this.adapter.getSelectedQuestions();
        if (selections.isEmpty()) {
            finish();
        }
        Intent data = new Intent();
        data.putExtra("QUESTION_MODEL_KEY", selections);
        // -1 is Activity.RESULT_OK.
        setResult(-1, data);
        finish();
    }

    /**
     * Shows a ConfirmDialog with the clear-answers message. Its listener is a
     * QuestionActionListener bound to this activity, and the dialog is shown with an empty tag.
     */
    private final void openClearConfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE_KEY", getString(R.string.msg_confirm_clear_answer_results));
        confirmDialog.setArguments(bundle);
        confirmDialog.setListener(new QuestionActionListener(this));
        confirmDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Calls findViewById only on the first lookup of an id. A null result is stored but reads back
     * as null, so a missing view is searched for again on each call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_question);
    }

    @Override
    public void onViewsReady() {
        ((ImageView) findCachedView(ViewIds.imvClose)).setOnClickListener(new QuestionCloseClickListener(this));
        ((PingoTextView) findCachedView(ViewIds.tvReset)).setOnClickListener(new QuestionResetClickListener(this));
        ((PingoTextView) findCachedView(ViewIds.tvDone)).setOnClickListener(new QuestionDoneClickListener(this));
    }

    @Override
    public void initViews() {
        RecyclerView rvQuestion = (RecyclerView) findCachedView(ViewIds.rvQuestion);
        // 1 is vertical orientation, and false means the list is not reversed.
        rvQuestion.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView rvQuestion2 = (RecyclerView) findCachedView(ViewIds.rvQuestion);
        rvQuestion2.setAdapter(this.adapter);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras or this key, no questions are loaded into the adapter.
        if (extras != null && extras.containsKey("QUESTION_MODEL_KEY")) {
            QuestionListViewModel questionListViewModel = this.selectedStore;
            ArrayList parcelableArrayList = extras.getParcelableArrayList("QUESTION_MODEL_KEY");
            questionListViewModel.setQuestions(parcelableArrayList);
            this.adapter.setQuestions(this.selectedStore.getQuestions());
        }
    }
}
