/*
 * Finishes a language change. After geographic data is reloaded, the stored user province is
 * replaced with the entry of the same id from the response, so it holds the freshly loaded data,
 * and the app restarts at the splash screen. An error also restarts it, keeping the stored
 * province as it was.
 */
package com.elnodex.pingovc.view.ui.setting;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.GEOModel;
import com.elnodex.pingovc.model.ProvinceModel;

import java.util.Objects;

public final class LanguageGeoObserver extends io.reactivex.observers.DisposableObserver<BaseResponse<GEOModel>> {
    final LanguageActivity activity;

    LanguageGeoObserver(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public void onNext(BaseResponse<GEOModel> baseResponse) {
        this.activity.dismissLoading();
        ProvinceModel userProvince = PreferenceStore.Companion.getUserProvince(this.activity);
        // Nothing is replaced when no province is stored or the response lists none; a stored id
        // missing from the list is also left alone.
        if (userProvince != null && !baseResponse.getData().getProvinces().isEmpty()) {
            // Store the province again as loaded in the newly chosen language
            for (ProvinceModel provinceModel : baseResponse.getData().getProvinces()) {
                // Objects.equals also treats two null ids as a match.
                if (Objects.equals(userProvince.getId(), provinceModel.getId())) {
                    PreferenceStore.Companion.saveUserProvince(this.activity, provinceModel);
                    // Only the first entry with a matching id is saved.
                    break;
                }
            }
        }
        this.activity.openSplashScreen();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        this.activity.dismissLoading();
        // The error is not shown to the user; the restart happens anyway.
        this.activity.openSplashScreen();
    }
}
