/*
 * Receives the photo list that CompanyIntroductionFragment.loadAlbums requests through the view
 * model, stores it on the company and has the fragment redraw its photo carousel. Errors go to the
 * fragment's handleError.
 */
package com.elnodex.pingovc.view.ui.companydetails.introduction;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.DocumentModel;

import java.util.ArrayList;
import io.reactivex.observers.DisposableObserver;

public final class AlbumObserver extends DisposableObserver<BaseResponse<ArrayList<DocumentModel>>> {
    final CompanyIntroductionFragment fragment;

    AlbumObserver(CompanyIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    // Stores the loaded album documents on the company and refreshes the photo list
    @Override
    public void onNext(BaseResponse<ArrayList<DocumentModel>> t) {
        CompanyModel company = this.fragment.getViewModel().getCompany();
        // With no company in the view model the data is dropped, but the photo list is still
        // refreshed.
        if (company != null) {
            company.setAlbums(t.getData());
        }

        this.fragment.updatePhotos();
    }

    @Override
    public void onError(Throwable e) {
        this.fragment.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
