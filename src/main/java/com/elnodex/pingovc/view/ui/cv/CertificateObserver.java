/*
 * Receives the certificate list and caches it in PreferenceStore. The degree adapter is filled and
 * the CV rebound only when the cache was empty before this response.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.CertificateModel;

import java.util.ArrayList;
import io.reactivex.observers.DisposableObserver;

public final class CertificateObserver extends DisposableObserver<BaseResponse<ArrayList<CertificateModel>>> {
    final CVInformationActivity activity;

    CertificateObserver(CVInformationActivity cVInformationActivity) {
        this.activity = cVInformationActivity;
    }

    @Override
    public void onNext(BaseResponse<ArrayList<CertificateModel>> t) {
        // With a non-empty cache the adapter is left untouched, and the new list only replaces the
        // cached copy below.
        if (PreferenceStore.Companion.getCertificates(this.activity).size() == 0) {
            CVInformationActivity.getDegreeAdapter(this.activity).setCertificates(t.getData());
            // The CV may have arrived first and found no certificate to select: bind it again.
            CVInformationActivity.bindCvToViewsStatic(this.activity);
        }
        // Saving comes after the check on purpose, so the check sees the cache as it was before
        // this response.
        PreferenceStore.Companion.saveCertificates(this.activity, t.getData());
    }

    @Override
    public void onError(Throwable e) {
        this.activity.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
