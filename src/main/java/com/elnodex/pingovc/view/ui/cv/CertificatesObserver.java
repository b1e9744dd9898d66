package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.CertificateModel;

import java.util.ArrayList;
import io.reactivex.observers.DisposableObserver;

/**
 * Fetches certificates. Errors are reported without dismissing any loading indicator.
 */
public final class CertificatesObserver
  extends DisposableObserver<BaseResponse<ArrayList<CertificateModel>>>
{
  final CVActivity activity;
  
  CertificatesObserver(CVActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable error)
  {
    this.activity.handleError(error);
  }
  
  @Override
  public void onNext(BaseResponse<ArrayList<CertificateModel>> response)
  {
    // only fill the adapter here when nothing was cached before
    if (PreferenceStore.Companion.getCertificates(this.activity).size() == 0) {
      CVActivity.getCertificateAdapter(this.activity).setCertificates(response.getData());
      // The CV may have arrived first and found no certificate to select: bind it again.
      CVActivity.callBindCvToViews(this.activity);
    }
    // The cache is always overwritten, so any later response finds it non-empty and skips the
    // adapter fill.
    PreferenceStore.Companion.saveCertificates(this.activity, response.getData());
  }
}
