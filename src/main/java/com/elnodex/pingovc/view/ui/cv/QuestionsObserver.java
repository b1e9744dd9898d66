/*
 * Loads interview questions into the CV screen. The reply's list is handed to the presenter, the
 * question adapter takes the presenter's resulting list, and the no-questions label takes its
 * visibility from the presenter.
 */
package com.elnodex.pingovc.view.ui.cv;

import android.widget.TextView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.QuestionModel;

import java.util.ArrayList;
import io.reactivex.observers.DisposableObserver;

public final class QuestionsObserver
  extends DisposableObserver<BaseResponse<ArrayList<QuestionModel>>>
{
  final CVActivity activity;
  
  QuestionsObserver(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable error)
  {
    // On failure the adapter and the no-questions label keep their previous state.
    this.activity.handleError(error);
  }
  
  @Override
  public void onNext(BaseResponse<ArrayList<QuestionModel>> response)
  {
    CVActivity.getPresenter(this.activity).updateQuestions(response.getData());
    // The adapter reads the list back from the presenter, not from the response, so it sees the
    // list after updateQuestions has run.
    CVActivity.getQuestionAdapter(this.activity).setQuestions(CVActivity.getPresenter(this.activity).getQuestions());
    // The view is looked up as a PingoTextView and held as a TextView, since only setVisibility is
    // needed.
    TextView noQuestionsView = (PingoTextView)this.activity.findView(ViewIds.tvNoQuestions);
    noQuestionsView.setVisibility(CVActivity.getPresenter(this.activity).getEmptyVisibility());
  }
}
