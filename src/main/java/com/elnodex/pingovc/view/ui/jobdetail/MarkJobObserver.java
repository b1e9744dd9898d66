package com.elnodex.pingovc.view.ui.jobdetail;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.MarkJobResultModel;

import d.a.f.a_2;

public final class MarkJobObserver extends a_2<BaseResponse<MarkJobResultModel>> {

    MarkJobObserver() {
    }

    @Override
    public void a(BaseResponse<MarkJobResultModel> t) {

    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
