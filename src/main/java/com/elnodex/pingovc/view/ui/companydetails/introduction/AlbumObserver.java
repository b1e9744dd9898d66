package com.elnodex.pingovc.view.ui.companydetails.introduction;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.DocumentModel;

import java.util.ArrayList;

public final class AlbumObserver extends d.a.f.a_2<BaseResponse<ArrayList<DocumentModel>>> {
    final CompanyIntroductionFragment fragment;

    AlbumObserver(CompanyIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    // Stores the loaded album documents on the company and refreshes the photo list
    @Override
    public void a(BaseResponse<ArrayList<DocumentModel>> t) {
        CompanyModel company = this.fragment.getViewModel().getCompany();
        // With no company in the view model the loaded albums are not kept, yet updatePhotos still
        // runs and redraws from whatever albums the view model already holds.
        if (company != null) {
            company.setAlbums(t.getData());
        }

        this.fragment.updatePhotos();
    }

    @Override
    public void a(Throwable e) {
        this.fragment.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
