/*
 * Holds the state behind a profile and CV screen and issues the network calls that load and save
 * it. Profile, CV details and the foreign-language catalog are mutable fields set by callers, and
 * read-only properties derive display values from them, falling back to empty strings when data is
 * missing. Each network method builds an API service, runs the request on the IO scheduler,
 * delivers the result on the Android main thread to the caller's observer, and passes that
 * observer to addDisposable. Results are not stored here, so callers must feed them back through
 * setProfile, setCvDetails or setForeignLanguages before the derived properties reflect them.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.api.request.ProfileRequest;
import com.elnodex.pingovc.helper.ProgressRequestBody;
import com.elnodex.pingovc.model.CVDetailsModel;
import com.elnodex.pingovc.model.CertificateModel;
import com.elnodex.pingovc.model.FileModel;
import com.elnodex.pingovc.model.ForeignLanguageModel;
import com.elnodex.pingovc.model.LanguageLevelModel;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.model.WorkExperienceModel;
import com.elnodex.pingovc.util.AppUtils;
import com.elnodex.pingovc.util.DateUtils;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

class ProfileCvRepository(context: Context) : ContextViewModel(context) {
    private var enabled = true
    /**
     * Catalog of all foreign languages; languageLevels resolves the CV's language ids against it,
     * so it must be filled before that property gives any result.
     */
    private var foreignLanguages: ArrayList<ForeignLanguageModel> = ArrayList<ForeignLanguageModel>()
    /**
     * Starts as an empty model rather than null and is replaced as a whole by setCvDetails.
     */
    private var cvDetails: CVDetailsModel = CVDetailsModel()
    private var profile: ProfileModel? = null
    private var language = ""
    private var cvTitle = ""
    private var cvSummary = ""
    private var cvRemark = ""
    private var cvNote = ""
    private var cvExtra = ""
    private var cvTag = ""
    private var cvStatus = ""
    private var cvFlag = ""
    private var workExperienceList = ArrayList<WorkExperienceModel>()
    private var languageLevelList = ArrayList<LanguageLevelModel>()

    val avatarUrl: String  get() = this.profile?.avatarURL ?: ""

    fun getCvDetails(): CVDetailsModel {
        return cvDetails
    }

    fun setCvDetails(cvDetails: CVDetailsModel) {
        this.cvDetails = cvDetails
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun hasWorkExperience(): Boolean {
        // Throws NullPointerException when hasWorkExperience is null, so the CV details must carry
        // that flag before this is called.
        return this.cvDetails?.hasWorkExperience!!
    }

    fun getIntroduce(): String {
        return this.cvDetails?.introduce ?: ""
    }

    /**
     * Empty when the CV has no certificate id.
     */
    val certificateId: String get() = this.cvDetails?.certificateId ?: ""

    fun getForeignLanguages(): ArrayList<ForeignLanguageModel> {
        return foreignLanguages
    }

    fun setForeignLanguages(foreignLanguages: ArrayList<ForeignLanguageModel>) {
        this.foreignLanguages = foreignLanguages
    }

    val fullName: String
        get() = this.profile?.fullName ?: ""

    val gender: String
        get() = this.profile?.gender ?: ""

    val dob: String
        get() {
            val dob: String = this.profile?.dob ?: ""
            // An empty or missing date stays empty and is not passed to
            // DateUtils.formatUtcToLocal; any other value is reformatted as dd/MM/yyyy.
            return if (dob.isNotEmpty()) DateUtils.formatUtcToLocal(dob, "dd/MM/yyyy") else dob
        }

    val nation: String
        get() = this.profile?.nation ?: ""

    val address: String
        get() = this.profile?.address ?: ""

    val marriage: String
        get() = this.profile?.marriage ?: ""

    // Profile
    fun getProfile(): ProfileModel? {
        return this.profile
    }

    /**
     * Accepts null, after which every profile-backed property returns an empty string.
     */
    fun setProfile(profile: ProfileModel?) {
        this.profile = profile
    }

    /**
     * Builds a new list on each read, so changing it never alters this object's state.
     */
    val languageLevels: ArrayList<LanguageLevelModel>
        get() {
            val languageLevels: ArrayList<LanguageLevelModel> = ArrayList<LanguageLevelModel>()
            val foreignLanguages = cvDetails.foreignLanguages
            // If either list is empty the loops are skipped and an empty list is returned.
            if (foreignLanguages.size > 0 && getForeignLanguages().size > 0) {
                for (languageRequestModel in foreignLanguages) {
                    // For each CV entry, takes the first catalog language with a matching id and
                    // pairs it with the CV's level; entries with no match are dropped. Example: CV
                    // ids 3 and 7 against catalog ids 1 to 5 yield a single pairing for id 3.
                    // Output follows the CV's order.
                    for (languageModel in getForeignLanguages()) {
                        if (languageModel.id == languageRequestModel.foreignLanguageId) {
                            val languageLevelModel = LanguageLevelModel(
                                languageModel,
                                languageRequestModel.level
                            )
                            languageLevels.add(languageLevelModel)
                            break
                        }
                    }
                }
            }
            return languageLevels
        }

    /**
     * Null when the CV details hold no work experience list.
     */
    val workExperiences: ArrayList<WorkExperienceModel>?
        get() = this.cvDetails?.workExperience

    // Certificates
    fun loadCertificates(
        lang: String,
        disposableObserver: DisposableObserver<BaseResponse<ArrayList<CertificateModel>>?>
    ) {
        // Uses the overload that takes the language instead of the context and token passed by the
        // user-data calls.
        ApiBuilder.getApiService("", lang).getCertificates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposableObserver)
        // Registered after subscribing so the running request can be disposed along with the
        // others tracked by ContextViewModel.
        addDisposable(disposableObserver)
    }

    // Foreign languages
    fun loadForeignLanguages(
        lang: String,
        disposableObserver: DisposableObserver<BaseResponse<ArrayList<ForeignLanguageModel>>>
    ) {
        ApiBuilder.getApiService("", lang).getForeignLanguages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposableObserver)
        addDisposable(disposableObserver)
    }

    /**
     * The loaded profile is only delivered to the observer; call setProfile to make fullName, dob
     * and the other properties use it.
     */
    fun loadProfile(token: String, disposableObserver: DisposableObserver<BaseResponse<ProfileModel>>) {
        ApiBuilder.getApiService(context, token).getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposableObserver)
        addDisposable(disposableObserver)
    }

    // Update  Profile
    fun updateProfile(
        token: String,
        profile: ProfileModel,
        disposableObserver: DisposableObserver<BaseResponse<ProfileModel>>
    ) {
        // The model is wrapped in a ProfileRequest before sending.
        ApiBuilder.getApiService(context, token).updateProfile(ProfileRequest(profile))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposableObserver)
        addDisposable(disposableObserver)
    }

    // Profile CV
    fun loadCvDetails(token: String, disposableObserver: DisposableObserver<BaseResponse<CVDetailsModel?>?>) {
        // The result is only delivered to the observer; setCvDetails must be called for the
        // getters to see it.
        ApiBuilder.getApiService(context, token).getCVDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposableObserver)
        addDisposable(disposableObserver)
    }

    // Save CV
    fun saveCvDetails(
        token: String,
        cvDetails: CVDetailsModel,
        disposableObserver: DisposableObserver<BaseResponse<CVDetailsModel?>?>
    ) {
        // Sends the request-shaped lists, foreignLanguageRequests and workExperienceRequests,
        // taken from the cvDetails argument rather than the stored field that the getters read.
        ApiBuilder.getApiService(context, token).createOrUpdateCV(
            cvDetails.introduce,
            cvDetails.certificateId,
            cvDetails.foreignLanguageRequests,
            cvDetails.hasWorkExperience,
            cvDetails.workExperienceRequests,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposableObserver)
        addDisposable(disposableObserver)
    }

    // Avatar
    fun uploadAvatar(
        context: Context,
        path: String,
        token: String,
        disposableObserver: DisposableObserver<BaseResponse<MutableList<FileModel>?>?>
    ) {
        // The upload uses the context argument, not the inherited one.
        val file: File = File(path)
        // The MIME type is worked out from the path string.
        var mimeType: String = AppUtils.getMimeType(path)
        // Fall back to PNG when no MIME type can be determined
        if (mimeType.isBlank()) mimeType = "image/png"
        // Streams the file as the request body with the resolved MIME type.
        val requestFile: ProgressRequestBody = ProgressRequestBody(file, mimeType, null)

        // The file goes in the multipart form field "Profile" under its own file name.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("Profile", file.name, requestFile)

        // The observer receives a list of FileModel entries for the uploaded file.
        ApiBuilder.getApiService(context, token).uploadAvatar(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposableObserver)
        addDisposable(disposableObserver)
    }
}
