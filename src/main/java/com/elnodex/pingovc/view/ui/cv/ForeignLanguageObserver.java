package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ForeignLanguageModel;

import java.util.ArrayList;

public final class ForeignLanguageObserver extends d.a.f.a_2<BaseResponse<ArrayList<ForeignLanguageModel>>> {
    final CVInformationActivity activity;

    ForeignLanguageObserver(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public void a(BaseResponse<ArrayList<ForeignLanguageModel>> t) {
        // This must run before setLanguages below. The presenter and the selected languages are
        // seeded only on the first load, when the cache is still empty.
        if (PreferenceStore.Companion.getLanguages(this.activity).isEmpty()) {
            CVInformationActivity.getCvPresenter(this.activity).setForeignLanguages(t.getData());
            CVInformationActivity.getLanguageAdapter(this.activity).setSelectedLanguages(CVInformationActivity.getCvPresenter(this.activity).getLanguages());
            CVInformationActivity.getLanguageAdapter(this.activity).notifyDataSetChanged();
        }
        PreferenceStore.Companion.setLanguages(this.activity, t.getData());
        // On every response the items come from the presenter's selections, not from the raw
        // response data.
        CVInformationActivity.getLanguageAdapter(this.activity).setItems(CVInformationActivity.getCvPresenter(this.activity).getLanguageSelections());
    }

    @Override
    public void a(Throwable e) {
        this.activity.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
