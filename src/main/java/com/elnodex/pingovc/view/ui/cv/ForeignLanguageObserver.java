/*
 * Receives the foreign language list. When the cached list is empty, it passes the list into the
 * CV presenter and the language adapter, then rebinds the CV. Every response is cached afterwards,
 * and the adapter then gets the presenter's language levels.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ForeignLanguageModel;

import java.util.ArrayList;
import io.reactivex.observers.DisposableObserver;

public final class ForeignLanguageObserver extends DisposableObserver<BaseResponse<ArrayList<ForeignLanguageModel>>> {
    final CVInformationActivity activity;

    ForeignLanguageObserver(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public void onNext(BaseResponse<ArrayList<ForeignLanguageModel>> t) {
        // The cache is read before this response is saved below, so only a load that finds an
        // empty cache replaces the adapter's languages.
        if (PreferenceStore.Companion.getForeignLanguages(this.activity).isEmpty()) {
            CVInformationActivity.getCvPresenter(this.activity).setForeignLanguages(t.getData());
            CVInformationActivity.getLanguageAdapter(this.activity).setForeignLanguages(CVInformationActivity.getCvPresenter(this.activity).getForeignLanguages());
            CVInformationActivity.getLanguageAdapter(this.activity).notifyDataSetChanged();
            // The CV may have arrived first and found no language to show: bind it again.
            CVInformationActivity.bindCvToViewsStatic(this.activity);
        }
        PreferenceStore.Companion.saveForeignLanguages(this.activity, t.getData());
        // Levels are set on every response, even when the language list itself was not replaced.
        CVInformationActivity.getLanguageAdapter(this.activity).setLevels(CVInformationActivity.getCvPresenter(this.activity).getLanguageLevels());
    }

    @Override
    public void onError(Throwable e) {
        this.activity.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
