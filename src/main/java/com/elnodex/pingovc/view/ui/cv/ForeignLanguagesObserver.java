package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ForeignLanguageModel;

import java.util.ArrayList;

/**
 * Fetches foreign languages. Errors go to handleError without dismissing any loading indicator.
 */
public final class ForeignLanguagesObserver
  extends d.a.f.a_2<BaseResponse<ArrayList<ForeignLanguageModel>>>
{
  final CVActivity activity;
  
  ForeignLanguagesObserver(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void a(Throwable error)
  {
    this.activity.handleError(error);
  }
  
  @Override
  public void a(BaseResponse<ArrayList<ForeignLanguageModel>> response)
  {
    // only fill the adapter here when nothing was cached before
    if (PreferenceStore.Companion.getForeignLanguages(this.activity).isEmpty())
    {
      CVActivity.getPresenter(this.activity).setLanguages(response.getData());
      CVActivity.getLanguageAdapter(this.activity).setItems(CVActivity.getPresenter(this.activity).getLanguageItems());
      CVActivity.getLanguageAdapter(this.activity).notifyDataSetChanged();
    }
    // Saved after the emptiness check. Saving first would make the cache non-empty, and the
    // adapter would never be filled here.
    PreferenceStore.Companion.saveForeignLanguages(this.activity, response.getData());
    // Runs on every response, so the chosen languages are marked again whether or not the items
    // were replaced.
    CVActivity.getLanguageAdapter(this.activity).updateSelection(CVActivity.getPresenter(this.activity).getSelectedLanguages());
  }
}
