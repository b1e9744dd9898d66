/*
 * Gathers the state behind editing a profile and CV and applying for a job: the user's profile, CV
 * details, question list and foreign-language reference list, turned into display strings that
 * default to "" for null values. Every network method builds an ApiService, runs the request on
 * the io scheduler, delivers the result on the Android main thread to the caller's observer and
 * passes that observer to addDisposable. None of them store what they fetch; the setters put data
 * into fields, and derived values such as getLanguageLevels and buildAnswersJson read only what
 * was stored before the call. The constructor creates empty lists and a blank CVDetailsModel so
 * these readers can dereference them without null checks.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.ApiService;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.api.request.AnswerRequest;
import com.elnodex.pingovc.api.request.ProfileRequest;
import com.elnodex.pingovc.helper.ProgressRequestBody;
import com.elnodex.pingovc.model.ApplyJobResultModel;
import com.elnodex.pingovc.model.CVDetailsModel;
import com.elnodex.pingovc.model.CertificateModel;
import com.elnodex.pingovc.model.FileModel;
import com.elnodex.pingovc.model.ForeignLanguageModel;
import com.elnodex.pingovc.model.ForeignLanguageRequestModel;
import com.elnodex.pingovc.model.LanguageLevelModel;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.model.QuestionModel;
import com.elnodex.pingovc.model.WorkExperienceModel;
import com.elnodex.pingovc.util.AppUtils;
import com.elnodex.pingovc.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

public final class CvApplyRepository extends ContextViewModel {
    private boolean enabled;
    private String language;
    private boolean hasLoaded;
    private ArrayList<QuestionModel> questions;
    private ArrayList<ForeignLanguageModel> foreignLanguages;
    private ArrayList<WorkExperienceModel> workExperiences;
    private ArrayList<LanguageLevelModel> languageLevels;
    /**
     * Starts as an empty CVDetailsModel from the constructor; getWorkExperiences,
     * hasWorkExperience and getLanguageLevels read through it rather than through the separate
     * list fields.
     */
    private CVDetailsModel cvDetails;
    private String title;
    private String subtitle;
    private String remark;
    private String note;
    private String hint;
    private String errorMessage;
    private String warning;
    private int placeholderVisibility;
    private ProfileModel profile;
    private String draftName;
    private String draftPhone;
    private String draftEmail;

    public final void setProfile(@Nullable ProfileModel value) {
        this.profile = value;
    }

    @NotNull
    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(@NotNull String language) {
        this.language = language;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Nullable
    public final ArrayList<WorkExperienceModel> getWorkExperiences() {
        CVDetailsModel cvDetails = this.cvDetails;
        // Reads the list held inside cvDetails; the workExperiences field created in the
        // constructor is not consulted.
        return cvDetails != null ? cvDetails.getWorkExperience() : null;
    }

    public final boolean isLoaded() {
        return this.hasLoaded;
    }

    public final void setHasLoaded(boolean hasLoaded) {
        this.hasLoaded = hasLoaded;
    }

    @NotNull
    public final String getAvatarUrl() {
        // Returns "" when either the profile or its avatar URL is null, so callers never receive
        // null; the other profile getters follow the same pattern.
        ProfileModel profile = this.profile;
        String result;
        if (profile != null) {
            String avatarUrl = profile.getAvatarURL();
            if (avatarUrl != null) {
                result = avatarUrl;
                return result;
            }
        }

        result = "";
        return result;
    }

    @NotNull
    public final String getFormattedDob() {
        String dob = "";
        ProfileModel profile = this.profile;
        if (profile != null) {
            String profileDob = profile.getDob();
            if (profileDob != null) {
                dob = profileDob;
            }
        }

        // Only a non-empty date is reformatted, from its UTC form to local time as day/month/year;
        // a missing dob stays "" and the formatter is not called.
        if (dob.length() > 0) {
            dob = DateUtils.Companion.formatUtcToLocal(dob, "dd/MM/yyyy");
        }

        return dob;
    }

    @NotNull
    public final String getGender() {
        ProfileModel profile = this.profile;
        String result;
        if (profile != null) {
            String gender = profile.getGender();
            if (gender != null) {
                result = gender;
                return result;
            }
        }

        result = "";
        return result;
    }

    @NotNull
    public final String getNation() {
        ProfileModel profile = this.profile;
        String result;
        if (profile != null) {
            String nation = profile.getNation();
            if (nation != null) {
                result = nation;
                return result;
            }
        }

        result = "";
        return result;
    }

    @NotNull
    public final String getMarriage() {
        ProfileModel profile = this.profile;
        String result;
        if (profile != null) {
            String marriage = profile.getMarriage();
            if (marriage != null) {
                result = marriage;
                return result;
            }
        }

        result = "";
        return result;
    }

    @NotNull
    public final String getAddress() {
        ProfileModel profile = this.profile;
        String result;
        if (profile != null) {
            String address = profile.getAddress();
            if (address != null) {
                result = address;
                return result;
            }
        }

        result = "";
        return result;
    }

    @NotNull
    public final String getFullName() {
        ProfileModel profile = this.profile;
        String result;
        if (profile != null) {
            String fullName = profile.getFullName();
            if (fullName != null) {
                result = fullName;
                return result;
            }
        }

        result = "";
        return result;
    }

    @Nullable
    public final ProfileModel getProfile() {
        return this.profile;
    }

    public final void setCvDetails(@NotNull CVDetailsModel cvDetails) {
        this.cvDetails = cvDetails;
    }

    @NotNull
    public final CVDetailsModel getCvDetails() {
        return this.cvDetails;
    }

    @NotNull
    public final String getCertificateId() {
        CVDetailsModel cvDetails = this.cvDetails;
        String result;
        if (cvDetails != null) {
            String certificateId = cvDetails.getCertificateId();
            if (certificateId != null) {
                result = certificateId;
                return result;
            }
        }

        result = "";
        return result;
    }

    /**
     * Dereferences cvDetails without a null check, relying on the non-null instance the
     * constructor creates.
     */
    public final boolean hasWorkExperience() {
        return this.cvDetails.getHasWorkExperience();
    }

    @NotNull
    public final String getIntroduce() {
        CVDetailsModel cvDetails = this.cvDetails;
        String result;
        if (cvDetails != null) {
            String introduce = cvDetails.getIntroduce();
            if (introduce != null) {
                result = introduce;
                return result;
            }
        }

        result = "";
        return result;
    }

    /**
     * Stores the list as given, without the renumbering updateQuestions applies, so any autoIds
     * already on the models are kept.
     */
    public final void setQuestions(@NotNull ArrayList<QuestionModel> questions) {
        this.questions = questions;
    }

    // Numbers the questions from 1 in list order before storing them.
    public final void updateQuestions(@NotNull ArrayList<QuestionModel> questions) {
        // Writes into the passed models and then keeps that same list object, so the caller's list
        // sees the new ids; e.g. three questions get "1", "2" and "3".
        for (int index = 0; index < questions.size(); index++) {
            questions.get(index).setAutoId(String.valueOf(index + 1));
        }

        this.questions = questions;
    }

    @NotNull
    public final ArrayList<QuestionModel> getQuestions() {
        return this.questions;
    }

    // 8 = View.GONE when there are questions, 0 = View.VISIBLE otherwise
    public final int getEmptyVisibility() {
        return this.questions.size() > 0 ? 8 : 0;
    }

    public final void setForeignLanguages(@NotNull ArrayList<ForeignLanguageModel> foreignLanguages) {
        this.foreignLanguages = foreignLanguages;
    }

    @NotNull
    public final ArrayList<ForeignLanguageModel> getForeignLanguages() {
        return this.foreignLanguages;
    }

    /**
     * Pairs each language requested in the CV with its full ForeignLanguageModel and level,
     * building a new list on each call instead of filling the languageLevels field.
     */
    @NotNull
    public final ArrayList<LanguageLevelModel> getLanguageLevels() {
        ArrayList languageLevels = new ArrayList();
        ArrayList<ForeignLanguageRequestModel> requests = this.cvDetails.getForeignLanguages();
        // Either list being empty yields an empty result, so cvDetails (via setCvDetails) and
        // foreignLanguages (via setForeignLanguages) must both be filled before the call.
        if (requests.size() > 0 && this.foreignLanguages.size() > 0) {
            Iterator requestIterator = requests.iterator();

            while(requestIterator.hasNext()) {
                ForeignLanguageRequestModel request = (ForeignLanguageRequestModel)requestIterator.next();
                Iterator languageIterator = this.foreignLanguages.iterator();

                while(languageIterator.hasNext()) {
                    ForeignLanguageModel language = (ForeignLanguageModel)languageIterator.next();
                    // Takes the first language whose id equals the request's id, compared
                    // null-safely; a request with no match adds nothing. E.g. requests for ids "2"
                    // and "9" against languages "1", "2", "3" yield one entry, language "2" with
                    // its requested level.
                    if (Intrinsics.areEqual(language.getId(), request.getForeignLanguageId())) {
                        languageLevels.add(new LanguageLevelModel(language, request.getLevel()));
                        break;
                    }
                }
            }
        }

        return languageLevels;
    }

    public final boolean isCvComplete() {
        CVDetailsModel cvDetails = this.cvDetails;
        // TextUtils.isEmpty treats null and "" alike, so both the certificate id and the
        // introduction must be non-empty; a whitespace-only value still counts as filled.
        return cvDetails != null && !TextUtils.isEmpty(cvDetails.getCertificateId()) && !TextUtils.isEmpty(this.cvDetails.getIntroduce());
    }

    public final void loadProfile(@NotNull String token, @NotNull DisposableObserver<BaseResponse<ProfileModel>> disposableObserver) {
        ApiService apiService = ApiBuilder.Companion.getApiService(this.getContext(), token);
        // subscribeWith returns the observer it was given, so the object handed to addDisposable
        // is the live subscription; its callbacks run on the main thread.
        apiService.getProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);

        this.addDisposable(disposableObserver);
    }

    public final void updateProfile(@NotNull String token, @NotNull final ProfileModel update, @NotNull DisposableObserver<BaseResponse<ProfileModel>> disposableObserver) {
        ApiService apiService = ApiBuilder.Companion.getApiService(this.getContext(), token);
        // The profile is wrapped in a ProfileRequest body; the response goes only to the observer,
        // and the profile field here is left unchanged.
        apiService.updateProfile(new ProfileRequest(update)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);

        this.addDisposable(disposableObserver);
    }

    public final void loadCvDetails(@NotNull String token, @NotNull DisposableObserver<BaseResponse<CVDetailsModel>> disposableObserver) {
        ApiService apiService = ApiBuilder.Companion.getApiService(this.getContext(), token);
        apiService.getCVDetails().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);

        this.addDisposable(disposableObserver);
    }

    public final void createOrUpdateCv(@NotNull String token, @NotNull final CVDetailsModel cvDetails, @NotNull DisposableObserver<BaseResponse<CVDetailsModel>> disposableObserver) {
        ApiService apiService = ApiBuilder.Companion.getApiService(this.getContext(), token);
        // Sends the CV fields as separate arguments, using the request forms of the
        // foreign-language and work-experience lists; nothing is stored here when the call
        // succeeds.
        apiService.createOrUpdateCV(cvDetails.getIntroduce(), cvDetails.getCertificateId(),
                cvDetails.getForeignLanguageRequests(), cvDetails.getHasWorkExperience(),
                cvDetails.getWorkExperienceRequests()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);

        this.addDisposable(disposableObserver);
    }

    public final void loadCertificates(@NotNull String lang, @NotNull DisposableObserver<BaseResponse<ArrayList<CertificateModel>>> disposableObserver) {
        // Uses the two-string builder overload with an empty first argument and the language code,
        // instead of the context-and-token overload most other calls use.
        ApiService apiService = ApiBuilder.Companion.getApiService("", lang);
        apiService.getCertificates().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);

        this.addDisposable(disposableObserver);
    }

    public final void loadForeignLanguages(@NotNull String lang, @NotNull DisposableObserver<BaseResponse<ArrayList<ForeignLanguageModel>>> disposableObserver) {
        ApiService apiService = ApiBuilder.Companion.getApiService("", lang);
        apiService.getForeignLanguages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);

        this.addDisposable(disposableObserver);
    }

    public final void loadJobQuestions(@NotNull String language, @NotNull String token, @NotNull DisposableObserver<BaseResponse<ArrayList<QuestionModel>>> disposableObserver) {
        ApiService apiService = ApiBuilder.Companion.getApiService(token, language);
        // The query uses the language field set by setLanguage, while the language argument goes
        // only to the API builder, so the field has to be set before this call.
        apiService.getJobQuestions(this.language).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);

        this.addDisposable(disposableObserver);
    }

    public final void applyJob(@NotNull String token, @NotNull String jobId, @NotNull String answers, @NotNull DisposableObserver<BaseResponse<ApplyJobResultModel>> disposableObserver) {
        ApiService apiService = ApiBuilder.Companion.getApiService(this.getContext(), token);
        // The answers argument is passed through as an already-encoded string, unchanged.
        apiService.applyJob(jobId, answers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);

        this.addDisposable(disposableObserver);
    }

    @NotNull
    public final String buildAnswersJson() {
        // Adds one AnswerRequest per question in list order, carrying its id and selected answers;
        // with no questions Gson yields "[]".
        ArrayList answers = new ArrayList();
        if (this.questions.size() > 0) {
            Iterator questionIterator = this.questions.iterator();

            while(questionIterator.hasNext()) {
                QuestionModel question = (QuestionModel)questionIterator.next();
                answers.add(new AnswerRequest(question.getId(), question.getSelectedAnswers()));
            }
        }

        String json = (new Gson()).toJson(answers);
        return json;
    }

    public final void uploadAvatar(@NotNull Context context, @NotNull String path, @NotNull String token, @NotNull DisposableObserver<BaseResponse<List<FileModel>>> disposableObserver) {
        File file = new File(path);
        // Falls back to image/png when the MIME type found for the path is blank, whitespace-only
        // included.
        String contentType = AppUtils.Companion.getMimeType(path);
        if (StringsKt.isBlank(contentType)) {
            contentType = "image/png";
        }

        ProgressRequestBody body = new ProgressRequestBody(file, contentType, null);
        // Sends the file as a multipart part named "Profile", using the file's own name as the
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("Profile", file.getName(), body);
        // Builds the service from the context argument, not the one held by the base class.
        ApiService apiService = ApiBuilder.Companion.getApiService(context, token);
        apiService.uploadAvatar(part).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);

        this.addDisposable(disposableObserver);
    }

    public CvApplyRepository(@NotNull Context context) {
        super(context);
        this.language = "";
        // Every list and cvDetails start non-null, which getEmptyVisibility, getLanguageLevels,
        // hasWorkExperience and buildAnswersJson depend on since they skip null checks.
        this.questions = new ArrayList();
        this.foreignLanguages = new ArrayList<ForeignLanguageModel>();
        this.cvDetails = new CVDetailsModel();
        // enabled starts true, while profile stays null and hasLoaded false until their setters
        // are called.
        this.enabled = true;
        this.title = "";
        this.subtitle = "";
        this.remark = "";
        this.note = "";
        this.hint = "";
        this.errorMessage = "";
        this.warning = "";
        this.placeholderVisibility = 8;
        this.draftName = "";
        this.draftPhone = "";
        this.draftEmail = "";
        this.workExperiences = new ArrayList();
        this.languageLevels = new ArrayList();
    }
}
