/*
 * Handles the list of foreign languages. On a first load with an empty cache, the list goes
 * through the presenter into the language adapter and the CV is bound again. Every successful
 * reply then overwrites the cache and refreshes the adapter's levels from the presenter.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ForeignLanguageModel;

import java.util.ArrayList;
import io.reactivex.observers.DisposableObserver;

public final class ForeignLanguagesObserver
  extends DisposableObserver<BaseResponse<ArrayList<ForeignLanguageModel>>>
{
  final CVActivity activity;
  
  ForeignLanguagesObserver(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable error)
  {
    // On failure the cache, the adapter and its levels are left untouched.
    this.activity.handleError(error);
  }
  
  @Override
  public void onNext(BaseResponse<ArrayList<ForeignLanguageModel>> response)
  {
    // only fill the adapter here when nothing was cached before
    if (PreferenceStore.Companion.getForeignLanguages(this.activity).isEmpty())
    {
      // The presenter is updated first, and the adapter then reads the list back from the
      // presenter rather than from the response.
      CVActivity.getPresenter(this.activity).setForeignLanguages(response.getData());
      CVActivity.getLanguageAdapter(this.activity).setForeignLanguages(CVActivity.getPresenter(this.activity).getForeignLanguages());
      CVActivity.getLanguageAdapter(this.activity).notifyDataSetChanged();
      // The CV may have arrived first and found no language to show: bind it again.
      CVActivity.callBindCvToViews(this.activity);
    }
    // The cache is saved only after the empty check. Once one reply is cached, later replies
    // refresh the cache but leave the adapter's language list alone.
    PreferenceStore.Companion.saveForeignLanguages(this.activity, response.getData());
    // Levels are set on every reply, whether or not the cache was empty.
    CVActivity.getLanguageAdapter(this.activity).setLevels(CVActivity.getPresenter(this.activity).getLanguageLevels());
  }
}
