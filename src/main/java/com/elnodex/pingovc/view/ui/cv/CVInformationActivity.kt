/*
 * An Android screen where the user edits a CV: personal profile fields, an avatar, the highest
 * degree, work experience rows and foreign language levels. initViews fills the spinners and lists
 * from PreferenceStore, seeds one blank row in each list and starts the reference-data and account
 * loads. The companion bridges let the observers and listeners of this screen reach its private
 * members, and loaded data reaches the views through bindCvToViews and fillProfileFields. On save,
 * validateForm copies the form into cvPresenter's profile and CV details, after which the profile
 * and CV requests are sent. The profileSaved and cvRequestPending flags decide when the success
 * notice may appear.
 */
package com.elnodex.pingovc.view.ui.cv

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.makeramen.roundedimageview.RoundedImageView
import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.adapter.CertificateAdapter
import com.elnodex.pingovc.adapter.GenderSpinnerAdapter
import com.elnodex.pingovc.adapter.LanguageLevelAdapter
import com.elnodex.pingovc.adapter.MarriageStatusAdapter
import com.elnodex.pingovc.adapter.WorkExperienceAdapter
import com.elnodex.pingovc.binding.loadImage
import com.elnodex.pingovc.customview.PingoEditText
import com.elnodex.pingovc.customview.PingoScrollView
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.helper.UriPathResolver
import com.elnodex.pingovc.helper.PhotoPicker
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.CertificateModel
import com.elnodex.pingovc.model.ForeignLanguageRequestModel
import com.elnodex.pingovc.model.GenderModel
import com.elnodex.pingovc.model.LanguageLevelModel
import com.elnodex.pingovc.model.MarriageStatusModel
import com.elnodex.pingovc.model.WorkExperienceModel
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.viewmodel.ProfileCvRepository
import java.io.FileNotFoundException
import java.util.Calendar
import jobz.mainactivity.R

class CVInformationActivity : BaseActivity(), WorkExperienceAdapter.OnRemoveListener,
    LanguageLevelAdapter.LanguageLevelListener {
    // The success notice is only shown once both pending requests have finished
    private var profileSaved = false
    /**
     * Set to true by submitCv just before the CV details request is sent. Like profileSaved, it is
     * cleared only through setRequestPending, and showUpdateSuccess needs both flags false.
     */
    private var cvRequestPending = false
    /**
     * Holds the locally picked image path. validateForm accepts this path in place of a stored
     * avatar URL, and onActivityResult both reads and sets it.
     */
    private val avatarHelper = PhotoPicker(this)
    private val workExperienceAdapter = WorkExperienceAdapter()
    private val languageAdapter = LanguageLevelAdapter()
    private val degreeAdapter = CertificateAdapter()
    private val genderAdapter = GenderSpinnerAdapter()
    private val marriageStatusAdapter = MarriageStatusAdapter()
    /**
     * Shared store for the profile, the CV details and the language-enabled flag. Nearly every
     * method here reads or writes through it, so its contents are the state behind the form.
     */
    private val cvPresenter: ProfileCvRepository = ProfileCvRepository(this)

    companion object {
        // Static bridges: the Java listeners and observers of this screen reach its private
        // members through these.
        @JvmStatic fun getCvPresenter(activity: CVInformationActivity) = activity.cvPresenter
        @JvmStatic fun getAvatarHelper(activity: CVInformationActivity) = activity.avatarHelper
        @JvmStatic fun getDegreeAdapter(activity: CVInformationActivity) = activity.degreeAdapter
        @JvmStatic fun getLanguageAdapter(activity: CVInformationActivity) = activity.languageAdapter
        @JvmStatic fun getWorkExperienceAdapter(activity: CVInformationActivity) = activity.workExperienceAdapter
        @JvmStatic fun validateFormStatic(activity: CVInformationActivity) = activity.validateForm()
        @JvmStatic fun saveAllSectionsStatic(activity: CVInformationActivity) = activity.saveAllSections()
        @JvmStatic fun uploadAvatarFromPath(activity: CVInformationActivity, imagePath: String) = activity.uploadAvatar(imagePath)
        @JvmStatic fun setRequestPending(activity: CVInformationActivity, pending: Boolean) { activity.cvRequestPending = pending }
        @JvmStatic fun setProfileSaved(activity: CVInformationActivity, saved: Boolean) { activity.profileSaved = saved }
        @JvmStatic fun handleUpdateSuccess(activity: CVInformationActivity) = activity.showUpdateSuccess()
        @JvmStatic fun bindCvToViewsStatic(activity: CVInformationActivity) = activity.bindCvToViews()
        @JvmStatic fun fillProfileFieldsStatic(activity: CVInformationActivity) = activity.fillProfileFields()
        // Routes to setHasWorkExperience2, which also stores the choice in the CV details, not
        // only the checkbox state.
        @JvmStatic fun applyWorkExperienceSelection(activity: CVInformationActivity, hasWorkExperience: Boolean) = activity.setHasWorkExperience2(hasWorkExperience)
        @JvmStatic fun applyLanguageSelection(activity: CVInformationActivity, hasLanguage: Boolean) = activity.setHasLanguageSkill(hasLanguage)
        @JvmStatic fun refreshLayoutDelayed(activity: CVInformationActivity) = activity.scheduleLayoutRefresh()
    }

    /**
     * Looks the view up with findViewById on every call and keeps no copy, so it returns null when
     * the id is absent from the layout.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Requests the profile only when a token is stored, and the result goes to
     * ProfileLoadObserver. Unlike loadProfile, it shows no loading dialog.
     */
    private fun fetchCvDetails() {
        var token = PreferenceStore.getToken(this)
        if (token.isNotEmpty()) {
            cvPresenter.loadProfile(token, ProfileLoadObserver(this))
        }
    }

    /**
     * Copies the loaded CV details into the form. It must run after initViews has filled the
     * degree adapter, because the spinner position is searched in that adapter's list.
     */
    private fun bindCvToViews() {
        findViewById<PingoEditText>(ViewIds.edtIntroduceYourSelf)!!.setText(cvPresenter.getIntroduce())
        // A negative position means the stored certificate id is not in the adapter, and the
        // spinner keeps its current selection.
        var position = degreeAdapter.findPositionById(cvPresenter.certificateId)
        if (position >= 0) {
            findViewById<Spinner>(ViewIds.snaMaxDegree).setSelection(position)
        }
        setHasWorkExperience2(cvPresenter.hasWorkExperience())
        if (cvPresenter.hasWorkExperience()) {
            // When the loaded list is empty, one blank row is added so that the section shown as
            // "yes" still has a row to fill in.
            workExperienceAdapter.updateWorks(cvPresenter.workExperiences!!)
            if (workExperienceAdapter.getItemCount() == 0) {
                workExperienceAdapter.addNewWork()
            }
        }
        languageAdapter.levels = cvPresenter.languageLevels
        // Language skill counts as enabled exactly when the loaded list is non-empty. For example,
        // an empty list sets it false, which hides the language list and its add button.
        cvPresenter.setEnabled(!cvPresenter.languageLevels.isEmpty())
        setHasLanguageSkill(cvPresenter.isEnabled())
    }

    /**
     * Sends the profile held by cvPresenter. Nothing happens when there is no token or no profile,
     * and profileSaved is then left as it was.
     */
    private fun saveProfile() {
        var token = PreferenceStore.getToken(this)
        if (token.isNotEmpty() && cvPresenter.getProfile() != null) {
            showLoadingDialog()
            // The device token from FirebaseInstanceId is attached to the profile, with an empty
            // string used when that token is null.
            cvPresenter.getProfile()!!.tokenDevice = FirebaseInstanceId.getInstance().token ?: ""
            // Set before the request starts, so that showUpdateSuccess stays silent until this
            // flag is cleared through setProfileSaved.
            profileSaved = true
            cvPresenter.updateProfile(
                token,
                cvPresenter.getProfile()!!,
                ProfileUpdateObserver(this)
            )
        }
    }

    /**
     * Replaces cvPresenter's profile with the one cached in PreferenceStore, then shows its
     * fields. A gender or marriage code not found in its adapter leaves that spinner's selection
     * unchanged.
     */
    private fun fillProfileFields() {
        cvPresenter.setProfile(PreferenceStore.getCurrentProfile())
        findViewById<PingoEditText>(ViewIds.edtFullName)!!.setText(cvPresenter.fullName)
        findViewById<PingoEditText>(ViewIds.edtBirthDay)!!.setText(cvPresenter.dob)
        findViewById<PingoEditText>(ViewIds.edtPeoples)!!.setText(cvPresenter.nation)
        findViewById<PingoEditText>(ViewIds.edtLivingAddress)!!.setText(cvPresenter.address)
        var position = genderAdapter.findPositionByCode(cvPresenter.gender)
        if (position >= 0) {
            findViewById<Spinner>(ViewIds.snGender).setSelection(position)
        }
        position = marriageStatusAdapter.findPositionByCode(cvPresenter.marriage)
        if (position >= 0) {
            findViewById<Spinner>(ViewIds.snMarriageStatus).setSelection(position)
        }
        var picUrl = cvPresenter.avatarUrl
        // An empty avatar URL skips loading and leaves the image view as it is. Otherwise a
        // maxW=250 query is appended to the URL, e.g. "a/b.jpg" becomes "a/b.jpg?maxW=250".
        if (picUrl.isNotEmpty()) {
            loadImage(
                findViewById<RoundedImageView>(ViewIds.imvAvatar), "$picUrl?maxW=250"
            )
        }
    }

    /**
     * saveProfile runs first and does not validate, while submitCv validates before it sends
     * anything. The two requests are independent, and either one can start without the other.
     */
    private fun saveAllSections() {
        saveProfile()
        submitCv()
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing that field's
     * message in an error dialog and returning false. Each field that passes is written into the
     * profile or CV details before the next field is checked. As a result, a failure later in the
     * form leaves the earlier values already copied into cvPresenter.
     */
    private fun validateForm(): Boolean {
        var message = ""
        // The avatar check passes if either a stored URL or a locally picked path is present.
        if (cvPresenter.avatarUrl.isBlank() && avatarHelper.getImagePath().isBlank()) {
            message = getString(R.string.msg_empty_avatar)
        } else {
            var fullName = findViewById<PingoEditText>(ViewIds.edtFullName).getText().toString()
            if (fullName.isBlank()) {
                message = getString(R.string.msg_empty_full_name)
            } else {
                if (cvPresenter.getProfile() != null) {
                    cvPresenter.getProfile()?.fullName = fullName
                }
                var dateOfBirth =
                    findViewById<PingoEditText>(ViewIds.edtBirthDay).getText().toString()
                if (dateOfBirth.isBlank()) {
                    message = getString(R.string.msg_empty_dob)
                } else {
                    // The birth date is split on "/", and only a third part compared to the
                    // current year can reject it. For example, "1/1/9999" gives parts [1, 1,
                    // 9999], and 9999 is at least the current year, so it is rejected. A value
                    // with fewer than three parts passes this check.
                    var parts = dateOfBirth.split("/")
                    var currentCalendar = Calendar.getInstance()
                    var currentYear = currentCalendar.get(Calendar.YEAR)
                    if (parts.size >= 3 && Integer.parseInt(parts[2]) >= currentYear) {
                        message = getString(R.string.msg_invalid_dob)
                    } else {
                        // Gender and marriage status come from spinners and have no empty case.
                        // Their codes are copied into the profile without further checks.
                        var gender =
                            findViewById<Spinner>(ViewIds.snGender).getSelectedItem() as GenderModel
                        if (cvPresenter.getProfile() != null) {
                            cvPresenter.getProfile()?.gender = gender.getCode()
                        }
                        var nation = findViewById<PingoEditText>(ViewIds.edtPeoples).getText()
                            .toString()
                        if (nation.isBlank()) {
                            message = getString(R.string.msg_empty_nation)
                        } else {
                            if (cvPresenter.getProfile() != null) {
                                cvPresenter.getProfile()?.nation = nation
                            }
                            var marriageStatus =
                                findViewById<Spinner>(ViewIds.snMarriageStatus).getSelectedItem() as MarriageStatusModel
                            if (cvPresenter.getProfile() != null) {
                                cvPresenter.getProfile()?.marriage = marriageStatus.getCode()
                            }
                            var address =
                                findViewById<PingoEditText>(ViewIds.edtLivingAddress).getText()
                                    .toString()
                            if (address.isBlank()) {
                                message = getString(R.string.msg_empty_living_address)
                            } else {
                                if (cvPresenter.getProfile() != null) {
                                    cvPresenter.getProfile()?.address = address
                                }
                                var introduce =
                                    findViewById<PingoEditText>(ViewIds.edtIntroduceYourSelf).getText()
                                        .toString()
                                if (introduce.isBlank()) {
                                    message = getString(R.string.msg_empty_introduce_yourself)
                                } else {
                                    cvPresenter.getCvDetails().introduce = introduce
                                    // The selected item is read as nullable, so a degree spinner
                                    // with no selection produces msg_empty_max_degree.
                                    var maxCer = findViewById<Spinner>(ViewIds.snaMaxDegree).getSelectedItem() as CertificateModel?
                                    if (maxCer == null) {
                                        message = getString(R.string.msg_empty_max_degree)
                                    } else {
                                        cvPresenter.getCvDetails().certificateId = maxCer.getId()
                                        // Rows are checked for completeness only when work
                                        // experience is on. When it is off, an empty list is
                                        // stored, so rows hidden by the toggle are not sent.
                                        if (cvPresenter.getCvDetails().hasWorkExperience && workExperienceAdapter.hasIncompleteWork()) {
                                            message =
                                                getString(R.string.msg_empty_work_experience_info)
                                        } else {
                                            cvPresenter.getCvDetails().workExperience =
                                                if (cvPresenter.getCvDetails().hasWorkExperience) workExperienceAdapter.works else ArrayList()
                                            // When language skill is disabled, the check is
                                            // skipped and an empty language list is stored. When
                                            // it is enabled, every row must be valid, and each row
                                            // is then mapped to its language id and level.
                                            if (!cvPresenter.isEnabled() || languageAdapter.isAllValid()) {
                                                var foreignLanguages =
                                                    ArrayList<ForeignLanguageRequestModel>()
                                                if (cvPresenter.isEnabled()) {
                                                    for (languageLevelModel in languageAdapter.levels) {
                                                        foreignLanguages.add(
                                                            ForeignLanguageRequestModel(
                                                                languageLevelModel.getForeignLanguage().getId(),
                                                                languageLevelModel.getLevel()
                                                            )
                                                        )
                                                    }
                                                }
                                                cvPresenter.getCvDetails().foreignLanguages =
                                                    foreignLanguages
                                                return true
                                            } else {
                                                message =
                                                    getString(R.string.msg_empty_language_level_info)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        showErrorDialog(message)
        return false
    }

    /**
     * Does nothing when there is no token or the path is empty. Otherwise it shows the loading
     * dialog and uploads the image, with the result going to CvInfoAvatarUploadObserver.
     */
    private fun uploadAvatar(imagePath: String) {
        var token = PreferenceStore.getToken(this)
        if (token.isNotEmpty() && imagePath.isNotEmpty()) {
            showLoadingDialog()
            cvPresenter.uploadAvatar(this, imagePath, token, CvInfoAvatarUploadObserver(this))
        }
    }

    /**
     * The notice and the dismissal of the loading dialog happen only when neither request is still
     * marked as in flight. For example, if the profile request finishes first while
     * cvRequestPending is still true, nothing is shown until the CV request also clears its flag
     * and this method is called again.
     */
    private fun showUpdateSuccess() {
        if (!cvRequestPending && !profileSaved) {
            dismissLoading()
            var message = getString(R.string.msg_update_cv_success)
            showNoticeDialog(message)
        }
    }

    /**
     * Nothing is sent when the token is empty or validation fails. In the second case validateForm
     * has already shown its error dialog.
     */
    private fun submitCv() {
        var token = PreferenceStore.getToken(this)
        if (token.isEmpty() || !validateForm() || cvPresenter.getCvDetails() == null) {
        } else {
            showLoadingDialog()
            // Marked before the request starts, so that a profile completion arriving first cannot
            // trigger the success notice early.
            cvRequestPending = true
            cvPresenter.saveCvDetails(
                token,
                cvPresenter.getCvDetails()!!,
                CVDetailsObserver(this)
            )
        }
    }

    /**
     * Posts ScrollRequestRunnable on a Handler after 1000 ms. The toggle methods call this after
     * turning off child scroll requests and adding a row, so the refresh runs once the new row has
     * had time to lay out.
     */
    private fun scheduleLayoutRefresh() {
        Handler().postDelayed(ScrollRequestRunnable(this), 1000)
    }

    /**
     * Despite its name, this method loads the CV details into CVDetailsRefreshObserver, with a
     * loading dialog shown first. Without a token it does nothing.
     */
    private fun loadProfile() {
        var token = PreferenceStore.getToken(this)
        if (token.isNotEmpty()) {
            showLoadingDialog()
            cvPresenter.loadCvDetails(token, CVDetailsRefreshObserver(this))
        }
    }

    /**
     * Despite its name, this method requests the certificate list, in the language from
     * PreferenceStore, for CertificateObserver.
     */
    private fun loadWorkExperiences() {
        cvPresenter.loadCertificates(
            PreferenceStore.getSupportedLanguage(this),
            CertificateObserver(this)
        )
    }

    private fun loadForeignLanguages() {
        cvPresenter.loadForeignLanguages(
            PreferenceStore.getSupportedLanguage(this),
            ForeignLanguageObserver(this)
        )
    }

    /**
     * Both remove callbacks simply pass the model back to its own adapter to drop that row.
     */
    override fun onLevelRemoved(language: LanguageLevelModel) {
        languageAdapter.removeLevel(language)
    }

    override fun onWorkRemoved(work: WorkExperienceModel) {
        workExperienceAdapter.removeWork(work)
    }

    public override fun setContentLayout() {
        setContentView(R.layout.activity_cv_information)
    }

    /**
     * Attaches one listener object per control. Each listener gets this activity and reaches its
     * private members through the companion bridges.
     */
    override fun onViewsReady() {
        findViewById<ImageView>(ViewIds.imvBack).setOnClickListener(CloseClickListener(this))
        findViewById<PingoTextView>(ViewIds.tvChangePhoto).setOnClickListener(CvInfoChangePhotoClickListener(this))
        findViewById<PingoEditText>(ViewIds.edtBirthDay).setOnClickListener(
            DateOfBirthClickListener(
                this
            )
        )
        findViewById<LinearLayout>(ViewIds.layoutWorkExperienceYes).setOnClickListener(
            EditModeOnClickListener(
                this
            )
        )
        findViewById<LinearLayout>(ViewIds.layoutWorkExperienceNo).setOnClickListener(
            EditModeOffClickListener(
                this
            )
        )
        findViewById<ImageView>(ViewIds.imvAddWorkExperience).setOnClickListener(
            CvInfoAddWorkClickListener(
                this
            )
        )
        findViewById<LinearLayout>(ViewIds.layoutLanguageYes).setOnClickListener(
            ShowEditClickListener(
                this
            )
        )
        findViewById<LinearLayout>(ViewIds.layoutLanguageNo).setOnClickListener(
            HideEditClickListener(
                this
            )
        )
        findViewById<ImageView>(ViewIds.imvAddLanguage).setOnClickListener(CvInfoAddLanguageClickListener(this))
        findViewById<PingoTextView>(ViewIds.tvRight).setOnClickListener(CvInfoDoneClickListener(this))
        // The scroll view's tree observer reports every scroll change to ScrollChangedListener.
        var scrollView = findViewById<PingoScrollView>(ViewIds.scrollView)
        scrollView.getViewTreeObserver().addOnScrollChangedListener(
            ScrollChangedListener(this)
        )
    }

    /**
     * Sets up each adapter before any load starts, so that bindCvToViews and fillProfileFields can
     * search the adapters for positions.
     */
    public override fun initViews() {
        var textView = findViewById<PingoTextView>(ViewIds.tvTitle)
        textView.setText(getString(R.string.update_cv))
        genderAdapter.setGenders(PreferenceStore.getGenders(this))
        findViewById<Spinner>(ViewIds.snGender).setAdapter(genderAdapter)
        marriageStatusAdapter.setMarriageStatuses(PreferenceStore.getMarriageStatuses(this))
        findViewById<Spinner>(ViewIds.snMarriageStatus).setAdapter(marriageStatusAdapter)
        var certificates = PreferenceStore.getCertificates(this)
        degreeAdapter.setCertificates(certificates)
        findViewById<Spinner>(ViewIds.snaMaxDegree).setAdapter(degreeAdapter)
        findViewById<RecyclerView>(ViewIds.rcWorkExperience).setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        )
        // The work experience list starts with one blank row, so the section is not empty before
        // the saved rows arrive.
        var workExperiences = ArrayList<WorkExperienceModel>()
        workExperiences.add(WorkExperienceModel())
        workExperienceAdapter.setWorks(workExperiences)
        workExperienceAdapter.setListener(this)
        findViewById<RecyclerView>(ViewIds.rcWorkExperience).setAdapter(workExperienceAdapter)
        findViewById<RecyclerView>(ViewIds.rcWorkExperience).setNestedScrollingEnabled(false)
        findViewById<RecyclerView>(ViewIds.rcLanguage).setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        )
        // The language list is also seeded with one blank row, which bindCvToViews later replaces
        // with the loaded levels.
        var languages = ArrayList<LanguageLevelModel>()
        languages.add(LanguageLevelModel())
        languageAdapter.setLevels(languages)
        var foreignLanguages = PreferenceStore.getForeignLanguages(this)
        // The language list is stored in cvPresenter first, and the adapter then takes it back
        // through getForeignLanguages().
        cvPresenter.setForeignLanguages(foreignLanguages)
        languageAdapter.setForeignLanguages(cvPresenter.getForeignLanguages())
        languageAdapter.setListener(this)
        findViewById<RecyclerView>(ViewIds.rcLanguage).setAdapter(languageAdapter)
        findViewById<RecyclerView>(ViewIds.rcLanguage).setNestedScrollingEnabled(false)
        // One regular font from the app's assets is applied to all five text input layouts.
        var typeface = Typeface.createFromAsset(
            getAssets(),
            "fonts/" + getString(R.string.font_name_Regular)
        )
        findViewById<TextInputLayout>(ViewIds.textInputName).setTypeface(typeface)
        findViewById<TextInputLayout>(ViewIds.textInputBirthday).setTypeface(typeface)
        findViewById<TextInputLayout>(ViewIds.textInputPeople).setTypeface(typeface)
        findViewById<TextInputLayout>(ViewIds.textInputAddress).setTypeface(typeface)
        findViewById<TextInputLayout>(ViewIds.textInputIntroduce).setTypeface(typeface)
        // Certificates and foreign languages are requested in the supported language. The two later
        // loads use the account token and do nothing when it is empty.
        loadWorkExperiences()
        loadForeignLanguages()
        loadProfile()
        fetchCvDetails()
    }

    /**
     * Only RESULT_OK results are handled. With request code 1, the image already at avatarHelper's
     * path is shown. With request code 2, the returned URI is first resolved to a file path and
     * stored, and then shown.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Glide.with(this).load(avatarHelper.getImagePath()).into(
                    findViewById<RoundedImageView>(ViewIds.imvAvatar)
                )
            } else if (requestCode == 2) {
                try {
                    // A null intent throws NullPointerException, which the catch below does not
                    // handle because it only catches FileNotFoundException.
                    if (data == null) {
                        throw NullPointerException()
                    } else {
                        var selectedImage = data.getData()
                        avatarHelper.setImagePath(UriPathResolver.getFilePath(this, selectedImage))
                        Glide.with(this).load(avatarHelper.getImagePath()).into(
                            findViewById<RoundedImageView>(ViewIds.imvAvatar)
                        )
                    }
                } catch (ignore: FileNotFoundException) {
                    /* No-op */
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Walks the permission results in order. A granted entry opens the photo source dialog
        // only if avatarHelper reports that all its permissions are held. The break then stops the
        // loop, so the dialog opens at most once per callback.
        for (i in permissions.indices) {
            var permission = permissions[i]
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                //User has denied from permission dialog
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    //User has denied permission and checked never show permission dialog
                    avatarHelper.showPermissionRationale()
                } else if (Manifest.permission.CAMERA == permission) {
                }
            } else if (avatarHelper.checkPermissions()) {
                avatarHelper.showPhotoSourceDialog()
                break
            }
        }
    }

    /**
     * Stores the choice in cvPresenter, which validateForm uses to decide whether language rows
     * are checked and sent. Turning it on with an empty list adds one blank row. Before that,
     * child scroll requests are switched off, and a delayed layout refresh is scheduled after the
     * row is added.
     */
    private fun setHasLanguageSkill(hasLanguage: Boolean) {
        cvPresenter.setEnabled(hasLanguage)
        if (hasLanguage) {
            if (languageAdapter.levels.isEmpty()) {
                findViewById<PingoScrollView>(ViewIds.scrollView).setShouldRequestChild(false)
                languageAdapter.addLevel()
                scheduleLayoutRefresh()
            }
        }
        // The yes and no icons are always set as opposites. The list and the add button use GONE,
        // so the hidden section takes up no space.
        var hasLanguageOn = findViewById<ImageView>(ViewIds.imvLanguageYes)
        hasLanguageOn.setImageResource(if (hasLanguage) R.drawable.ic_check_on else R.drawable.ic_check_off)
        var hasLanguageOff = findViewById<ImageView>(ViewIds.imvLanguageNo)
        hasLanguageOff.setImageResource(if (hasLanguage) R.drawable.ic_check_off else R.drawable.ic_check_on)
        var rclanguage = findViewById<RecyclerView>(ViewIds.rcLanguage)
        rclanguage.setVisibility(if (hasLanguage) View.VISIBLE else View.GONE)
        var imvaddLanguage = findViewById<ImageView>(ViewIds.imvAddLanguage)
        imvaddLanguage.setVisibility(if (hasLanguage) View.VISIBLE else View.GONE)
    }

    /**
     * Same pattern as setHasLanguageSkill, but the flag is stored in the CV details as
     * hasWorkExperience. validateForm reads it there to decide whether rows are checked and sent.
     */
    private fun setHasWorkExperience2(hasWorkExperience2: Boolean) {
        cvPresenter.getCvDetails().hasWorkExperience = hasWorkExperience2
        if (hasWorkExperience2) {
            if (workExperienceAdapter.works.isEmpty()) {
                findViewById<PingoScrollView>(ViewIds.scrollView).setShouldRequestChild(false)
                workExperienceAdapter.addNewWork()
                scheduleLayoutRefresh()
            }
        }
        var workExperienceYes = findViewById<ImageView>(ViewIds.imvWorkExperienceYes)
        workExperienceYes.setImageResource(if (hasWorkExperience2) R.drawable.ic_check_on else R.drawable.ic_check_off)
        var workExperienceNo = findViewById<ImageView>(ViewIds.imvWorkExperienceNo)
        workExperienceNo.setImageResource(if (hasWorkExperience2) R.drawable.ic_check_off else R.drawable.ic_check_on)
        var rcWorkExperience = findViewById<RecyclerView>(ViewIds.rcWorkExperience)
        rcWorkExperience.setVisibility(if (hasWorkExperience2) View.VISIBLE else View.GONE)
        var imvAddWorkExperience = findViewById<ImageView>(ViewIds.imvAddWorkExperience)
        imvAddWorkExperience.setVisibility(if (hasWorkExperience2) View.VISIBLE else View.GONE)
    }
}
