/*
 * Holds the user's profile for display and calls the profile endpoints: fetching it, updating it
 * from a ProfileModel, and uploading an avatar image as multipart form data. The getters return
 * empty strings until setProfile supplies a profile with that field present. Each request runs on
 * the io scheduler, reports on the main thread, and is registered so that clear cancels it. None
 * of them stores its response here.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.api.request.ProfileRequest;
import com.elnodex.pingovc.helper.ProgressRequestBody;
import com.elnodex.pingovc.model.FileModel;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.util.AppUtils;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

public final class ProfileRepository extends ContextViewModel {
    private ProfileModel profile;
    private String fullName = "";
    private String phone = "";
    private String token = "";

    public ProfileRepository(Context context) {
        super(context);
    }

    public final void setProfile(ProfileModel profile) {
        this.profile = profile;
    }

    /**
     * Takes its own Context and authorization token instead of using getContext, so the caller
     * chooses which Context builds the API service.
     */
    public final void uploadAvatar(Context context, String filePath, String authorization, DisposableObserver<BaseResponse<List<FileModel>>> disposableObserver) {
        File file = new File(filePath);
        String mimeType = AppUtils.Companion.getMimeType(filePath);
        // When the detected MIME type is blank, image/png is used instead, so the part is always
        // sent with an explicit content type.
        if (StringsKt.isBlank(mimeType)) {
            mimeType = "image/png";
        }
        ProgressRequestBody requestBody = new ProgressRequestBody(file, mimeType, null);
        // Sends the file under the form field name Profile, using its own file name; for example,
        // /sdcard/a/me.jpg goes out as me.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("Profile", file.getName(), requestBody);
        ApiBuilder.Companion.getApiService(context, authorization)
                .uploadAvatar(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    public final String getAvatarUrl() {
        if (profile != null) {
            String avatarUrl = profile.getAvatarURL();
            if (avatarUrl != null) {
                return avatarUrl;
            }
        }
        return "";
    }

    public final String getFullName() {
        if (profile != null) {
            String fullName = profile.getFullName();
            if (fullName != null) {
                return fullName;
            }
        }
        return "";
    }

    public final String getPhone() {
        if (profile != null) {
            String phone = profile.getPhone();
            if (phone != null) {
                return phone;
            }
        }
        return "";
    }

    public final ProfileModel getProfile() {
        return profile;
    }

    /**
     * Sends the profile passed in, wrapped in a ProfileRequest, rather than the held one. The held
     * profile changes only if the caller passes the response to setProfile.
     */
    public final void updateProfile(String token, ProfileModel profile, DisposableObserver<BaseResponse<ProfileModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(getContext(), token)
                .updateProfile(new ProfileRequest(profile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }

    public final void fetchProfile(String token, DisposableObserver<BaseResponse<ProfileModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(getContext(), token)
                .getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        addDisposable(disposableObserver);
    }
}
