/*
 * Runs the CV form screen: profile fields, highest degree, work experience, foreign languages and
 * answers to an employer's questions, which it checks, saves and then uses to apply for a job.
 * onPostCreate posts CVInitRunnable after 100 ms. Listener, observer and callback objects each
 * hold this activity and reach its private members through the companion bridges. setupViews fills
 * the spinners and lists, copies the stored profile into the fields and starts the remote loads
 * through the repository. validateInput copies the form into presenter.profile and
 * presenter.cvDetails before submitCv sends them. The isSavingProfile and isSubmittingCv flags
 * block checkApplyCv while a request is in progress.
 */
package com.elnodex.pingovc.view.ui.cv

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.adapter.CertificateAdapter
import com.elnodex.pingovc.adapter.GenderSpinnerAdapter
import com.elnodex.pingovc.adapter.LanguageLevelAdapter
import com.elnodex.pingovc.adapter.MarriageStatusAdapter
import com.elnodex.pingovc.adapter.QuestionAdapter
import com.elnodex.pingovc.adapter.WorkExperienceAdapter
import com.elnodex.pingovc.binding.loadImage
import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.customview.PingoEditText
import com.elnodex.pingovc.customview.PingoScrollView
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.helper.ActivityNavigator
import com.elnodex.pingovc.helper.FileUtils
import com.elnodex.pingovc.helper.UriPathResolver
import com.elnodex.pingovc.helper.PhotoPicker
import com.elnodex.pingovc.helper.PingoStorage
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.CertificateModel
import com.elnodex.pingovc.model.ForeignLanguageRequestModel
import com.elnodex.pingovc.model.GenderModel
import com.elnodex.pingovc.model.LanguageLevelModel
import com.elnodex.pingovc.model.MarriageStatusModel
import com.elnodex.pingovc.model.QuestionModel
import com.elnodex.pingovc.model.WorkExperienceModel
import com.elnodex.pingovc.util.DateUtils
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.viewmodel.CvApplyRepository
import jobz.mainactivity.R

import java.io.IOException
import java.util.ArrayList
import java.util.Calendar

/**
 * Implements the remove callbacks of the work-experience and language adapters and the
 * question-click callback, so setupViews registers the activity itself as the listener on those
 * three adapters.
 */
class CVActivity : BaseActivity(),
    WorkExperienceAdapter.OnRemoveListener,
    QuestionAdapter.OnQuestionClickListener,
    LanguageLevelAdapter.LanguageLevelListener {

    companion object {
        // Static bridges: the Java listeners and observers of this screen reach its private
        // members through these.
        @JvmStatic fun getPresenter(activity: CVActivity) = activity.presenter
        @JvmStatic fun getImageHelper(activity: CVActivity) = activity.imageHelper
        @JvmStatic fun getCertificateAdapter(activity: CVActivity) = activity.certificateAdapter
        @JvmStatic fun getLanguageAdapter(activity: CVActivity) = activity.languageAdapter
        @JvmStatic fun getQuestionAdapter(activity: CVActivity) = activity.questionAdapter
        @JvmStatic fun getWorkExperienceAdapter(activity: CVActivity) = activity.workExperienceAdapter
        @JvmStatic fun callValidateInput(activity: CVActivity) = activity.validateInput()
        @JvmStatic fun callUploadAvatar(activity: CVActivity, photo: String) = activity.uploadAvatar(photo)
        @JvmStatic fun callSaveProfileAndCv(activity: CVActivity) = activity.saveProfileAndCv()
        @JvmStatic fun callResetForm(activity: CVActivity) = activity.resetForm()
        /**
         * These two setters let outside objects set or clear the busy flags. checkApplyCv does
         * nothing while either flag is true, so a flag left set blocks every later apply attempt.
         */
        @JvmStatic fun setSubmittingCv(activity: CVActivity, submitting: Boolean) { activity.isSubmittingCv = submitting }
        @JvmStatic fun setSavingProfile(activity: CVActivity, saving: Boolean) { activity.isSavingProfile = saving }
        @JvmStatic fun callCheckApplyCv(activity: CVActivity) = activity.checkApplyCv()
        @JvmStatic fun callBindCvToViews(activity: CVActivity) = activity.bindCvToViews()
        @JvmStatic fun callFillProfileFields(activity: CVActivity) = activity.fillProfileFields()
        @JvmStatic fun callUpdateAvatar(activity: CVActivity) = activity.updateAvatar()
        @JvmStatic fun callSetupViews(activity: CVActivity) = activity.setupViews()
        @JvmStatic fun callSetupClickListeners(activity: CVActivity) = activity.setupClickListeners()
        @JvmStatic fun callShowResetDialog(activity: CVActivity) = activity.showResetConfirmDialog()
        @JvmStatic fun callSetWorkExperienceSelected(activity: CVActivity, isYes: Boolean) = activity.setWorkExperienceSelected(isYes)
        @JvmStatic fun callSetLanguageSelected(activity: CVActivity, isYes: Boolean) = activity.setLanguageSelected(isYes)
        @JvmStatic fun callEnableScrollChildRequestsLater(activity: CVActivity) = activity.enableScrollChildRequestsLater()
    }

    /**
     * Public wrapper over findViewById, so code outside the class can look up views of this screen
     * by id. It returns null when the id is not in the current layout.
     */
    fun findView(id: Int): View? = findViewById(id)

    /**
     * Built with the activity during construction. It holds the profile, cvDetails, questions,
     * language levels and the isEnabled and isLoaded flags that the rest of the screen reads and
     * writes, and onDestroy clears it.
     */
    private val presenter = CvApplyRepository(this)
    /**
     * Its imagePath is the source file compressed after a camera result. validateInput also
     * accepts it in place of an uploaded avatar URL.
     */
    private val imageHelper = PhotoPicker(this)
    private val workExperienceAdapter = WorkExperienceAdapter()
    private val languageAdapter = LanguageLevelAdapter()
    private val questionAdapter = QuestionAdapter()
    private val certificateAdapter = CertificateAdapter()
    private val genderAdapter = GenderSpinnerAdapter()
    private val marriageStatusAdapter = MarriageStatusAdapter()
    /**
     * Both flags are set to true just before their request starts and are only cleared from
     * outside, through setSavingProfile and setSubmittingCv.
     */
    private var isSavingProfile = false
    private var isSubmittingCv = false

    /**
     * Removes the row from the adapter's own levels list, which validateInput reads when it builds
     * the foreign-language request list.
     */
    override fun onLevelRemoved(language: LanguageLevelModel) {
        languageAdapter.removeLevel(language)
    }

    /**
     * The tapped question is not used. The whole presenter.questions list is passed on with
     * request code 10, and the answers come back in onActivityResult under that code.
     */
    override fun onQuestionClick(question: QuestionModel) {
        ActivityNavigator.openQuestions(this, 10, presenter.questions)
    }

    /**
     * Removes the row from the adapter's works list, which validateInput sends as
     * cvDetails.workExperience when the section is on.
     */
    override fun onWorkRemoved(work: WorkExperienceModel) {
        workExperienceAdapter.removeWork(work)
    }

    override fun setContentLayout() {
        setContentView(R.layout.activity_cv)
    }

    /**
     * Left empty. View setup is done in setupViews, which the class reaches only through the
     * callSetupViews bridge.
     */
    override fun onViewsReady() {
    }

    override fun initViews() {
    }

    /**
     * Despite its name, this requests the certificate list for the stored supported language, and
     * CertificatesObserver receives the result.
     */
    private fun loadCvDetails() {
        presenter.loadCertificates(
            PreferenceStore.getSupportedLanguage(this@CVActivity),
            CertificatesObserver(this@CVActivity)
        )
    }

    private fun loadForeignLanguages() {
        presenter.loadForeignLanguages(
            PreferenceStore.getSupportedLanguage(this@CVActivity),
            ForeignLanguagesObserver(this@CVActivity)
        )
    }

    /**
     * Requests the employer questions, using the stored token as the user id. With an empty token
     * no request is sent and the question list stays as it is.
     */
    private fun loadProfile() {
        val userId = PreferenceStore.getToken(this@CVActivity)
        if (userId.isNotEmpty()) {
            presenter.loadJobQuestions(
                PreferenceStore.getSupportedLanguage(this@CVActivity),
                userId,
                QuestionsObserver(this@CVActivity)
            )
        }
    }

    /**
     * Loads the profile for the stored token, and CvProfileLoadObserver receives the result. With
     * an empty token it does nothing.
     */
    private fun loadProfileInfo() {
        val userId = PreferenceStore.getToken(this@CVActivity)
        if (userId.isNotEmpty()) {
            presenter.loadProfile(userId, CvProfileLoadObserver(this@CVActivity))
        }
    }

    /**
     * Each listener object holds this activity and acts through the companion bridges. The yes and
     * no rows of both sections get separate listeners, and the scroll listener goes on the scroll
     * view's tree observer rather than on the view itself.
     */
    private fun setupClickListeners() {
        findViewById<ImageView>(ViewIds.imvClose).setOnClickListener(CloseConfirmClickListener(this))
        findViewById<PingoTextView>(ViewIds.tvChangePhoto).setOnClickListener(CvChangePhotoClickListener(this@CVActivity))
        findViewById<PingoEditText>(ViewIds.edtBirthDay).setOnClickListener(BirthDayClickListener(this@CVActivity))
        findViewById<LinearLayout>(ViewIds.layoutWorkExperienceYes).setOnClickListener(EditModeEnableClickListener(this@CVActivity))
        findViewById<LinearLayout>(ViewIds.layoutWorkExperienceNo).setOnClickListener(EditModeDisableClickListener(this@CVActivity))
        findViewById<ImageView>(ViewIds.imvAddWorkExperience)!!.setOnClickListener(CvAddWorkClickListener(this@CVActivity))
        findViewById<LinearLayout>(ViewIds.layoutLanguageYes).setOnClickListener(ShowSectionClickListener(this@CVActivity))
        findViewById<LinearLayout>(ViewIds.layoutLanguageNo).setOnClickListener(HideSectionClickListener(this@CVActivity))
        findViewById<ImageView>(ViewIds.imvAddLanguage).setOnClickListener(CvAddLanguageClickListener(this@CVActivity))
        findViewById<PingoTextView>(ViewIds.tvDone)!!.setOnClickListener(CvDoneClickListener(this@CVActivity))
        findViewById<PingoTextView>(ViewIds.tvReset).setOnClickListener(CvResetClickListener(this@CVActivity))
        findViewById<PingoScrollView>(ViewIds.scrollView)!!.viewTreeObserver.addOnScrollChangedListener(CvScrollChangedListener(this))
    }

    /**
     * Inflates layout_cv into layoutContainer before any lookup below. The spinner adapters must
     * be filled before fillProfileFields runs, because it looks up spinner positions by code in
     * those adapters.
     */
    private fun setupViews() {
        layoutInflater.inflate(R.layout.layout_cv, findViewById<FrameLayout>(ViewIds.layoutContainer))

        genderAdapter.setGenders(PreferenceStore.getGenders(this@CVActivity))
        findViewById<Spinner>(ViewIds.snGender).adapter = genderAdapter

        marriageStatusAdapter.setMarriageStatuses(PreferenceStore.getMarriageStatuses(this@CVActivity))
        findViewById<Spinner>(ViewIds.snMarriageStatus).adapter = marriageStatusAdapter

        val certificates = PreferenceStore.getCertificates(this@CVActivity)
        certificateAdapter.setCertificates(certificates)
        findViewById<Spinner>(ViewIds.snaMaxDegree).adapter = certificateAdapter

        findViewById<RecyclerView>(ViewIds.rcWorkExperience).layoutManager = LinearLayoutManager(this@CVActivity, LinearLayoutManager.VERTICAL, false)
        // Work experience starts with one blank row, so the section has an entry as soon as it is
        // switched on. bindCvToViews may later replace this list with loaded data.
        val initialList = ArrayList<WorkExperienceModel>().apply {
            add(WorkExperienceModel())
        }
        workExperienceAdapter.works = initialList
        workExperienceAdapter.setListener(this)
        findViewById<RecyclerView>(ViewIds.rcWorkExperience).adapter = workExperienceAdapter
        // Nested scrolling is turned off so the list moves with the outer PingoScrollView instead
        // of scrolling on its own.
        findViewById<RecyclerView>(ViewIds.rcWorkExperience).isNestedScrollingEnabled = false

        findViewById<RecyclerView>(ViewIds.rcLanguage).layoutManager = LinearLayoutManager(this@CVActivity, LinearLayoutManager.VERTICAL, false)
        val initialLevels = ArrayList<LanguageLevelModel>()
        languageAdapter.levels = initialLevels
        // The stored foreign languages go into the presenter first, and the adapter is given
        // presenter.foreignLanguages, so both read the same list.
        val foreignLanguages = PreferenceStore.getForeignLanguages(this@CVActivity)
        presenter.setForeignLanguages(foreignLanguages)
        languageAdapter.setForeignLanguages(presenter.foreignLanguages)
        languageAdapter.setListener(this)
        findViewById<RecyclerView>(ViewIds.rcLanguage).adapter = languageAdapter
        findViewById<RecyclerView>(ViewIds.rcLanguage).isNestedScrollingEnabled = false

        findViewById<RecyclerView>(ViewIds.rcEmployerQuestion).layoutManager = LinearLayoutManager(this@CVActivity, LinearLayoutManager.VERTICAL, false)
        questionAdapter.setOnQuestionClickListener(this)
        findViewById<RecyclerView>(ViewIds.rcEmployerQuestion).adapter = questionAdapter

        // Runs after the gender and marriage adapters are filled, so findPositionByCode can find a
        // matching entry and select it.
        fillProfileFields()

        // The activity must be started with extras. Without them the non-null assertion throws
        // here.
        val args = intent.extras!!
        if (args.containsKey("JOB_ID_KEY")) {
            // The JOB_ID_KEY value is stored in presenter.language, which updateAvatar later
            // checks and passes to applyJob. IS_APPLIED_JOB_KEY is read as false when absent and
            // passed to setHasLoaded. Questions are loaded only when this key is present.
            presenter.language = args.getString("JOB_ID_KEY")!!
            presenter.setHasLoaded(args.getBoolean("IS_APPLIED_JOB_KEY"))
            loadProfile()
        }

        // The regular font is loaded from the assets fonts folder, using the name in
        // font_name_Regular, and applied to the hint text of the five input layouts.
        val font = Typeface.createFromAsset(assets, "fonts/${getString(R.string.font_name_Regular)}")
        findViewById<TextInputLayout>(ViewIds.textInputName).typeface = font
        findViewById<TextInputLayout>(ViewIds.textInputBirthday).typeface = font
        findViewById<TextInputLayout>(ViewIds.textInputPeople).typeface = font
        findViewById<TextInputLayout>(ViewIds.textInputAddress).typeface = font
        findViewById<TextInputLayout>(ViewIds.textInputIntroduce).typeface = font

        // Starts four independent loads. Only loadCvStatus shows the loading dialog itself.
        loadCvStatus()
        loadCvDetails()
        loadForeignLanguages()
        loadProfileInfo()
    }

    /**
     * Formats the current profile's full name into msg_confirm_apply. The user's answer goes to
     * CVInfoActionCallback.
     */
    private fun showApplyConfirmDialog() {
        val dialog = ConfirmDialog()
        val args = Bundle()
        val message = String.format(getString(R.string.msg_confirm_apply), PreferenceStore.getCurrentProfile()?.fullName)
        args.putString("MESSAGE_KEY", message)
        dialog.arguments = args
        dialog.setListener(CVInfoActionCallback(this@CVActivity))
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Asks the user to confirm clearing the form. The answer goes to CVActionCallback.
     */
    private fun showResetConfirmDialog() {
        val dialog = ConfirmDialog()
        val args = Bundle()
        args.putString("MESSAGE_KEY", getString(R.string.msg_confirm_reset_cv))
        dialog.arguments = args
        dialog.setListener(CVActionCallback(this@CVActivity))
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Copies loaded CV data into the views. The degree spinner changes only when certificateId
     * maps to a position of zero or more. Otherwise the current selection stays.
     */
    private fun bindCvToViews() {
        findViewById<PingoEditText>(ViewIds.edtIntroduceYourSelf).setText(presenter.introduce)

        val certificatePos = certificateAdapter.findPositionById(presenter.certificateId)
        if (certificatePos >= 0) {
            findViewById<Spinner>(ViewIds.snaMaxDegree).setSelection(certificatePos)
        }

        // The yes/no state follows presenter.hasWorkExperience. If updateWorks leaves the adapter
        // with zero items, one blank row is added so the visible section is never empty.
        setWorkExperienceSelected(presenter.hasWorkExperience())
        if (presenter.hasWorkExperience()) {
            workExperienceAdapter.updateWorks(presenter.workExperiences!!)
            if (workExperienceAdapter.itemCount == 0) {
                workExperienceAdapter.addNewWork()
            }
        }
        languageAdapter.setLevels(presenter.languageLevels)
        // The language section is on exactly when levels were loaded. For example, two saved
        // levels turn it on and show the list, while none turns it off and hides the list.
        // setLanguageSelected then writes the same value to isEnabled again.
        presenter.isEnabled = !presenter.languageLevels.isEmpty()
        setLanguageSelected(presenter.isEnabled)
    }

    /**
     * Sets isSavingProfile and shows the loading dialog, then sends presenter.profile, which must
     * be non-null or the assertion throws. ProfileSaveObserver receives the result. With an empty
     * token nothing happens and the flag stays as it was.
     */
    private fun saveProfile() {
        val userId = PreferenceStore.getToken(this@CVActivity)
        if (userId.isNotEmpty()) {
            isSavingProfile = true
            showLoadingDialog()
            val profile = presenter.profile!!
            presenter.updateProfile(userId, profile, ProfileSaveObserver(this@CVActivity))
        }
    }

    /**
     * presenter.setProfile takes the stored current profile, and the fields are read back through
     * the presenter. A spinner selection changes only when its code is found, so an unknown code
     * leaves the first or previous entry selected.
     */
    private fun fillProfileFields() {
        presenter.setProfile(PreferenceStore.getCurrentProfile())
        findViewById<PingoEditText>(ViewIds.edtFullName).setText(presenter.fullName)
        findViewById<PingoEditText>(ViewIds.edtBirthDay).setText(presenter.formattedDob)
        findViewById<PingoEditText>(ViewIds.edtPeoples).setText(presenter.nation)
        findViewById<PingoEditText>(ViewIds.edtLivingAddress).setText(presenter.address)
        val genderPos = genderAdapter.findPositionByCode(presenter.gender)
        if (genderPos >= 0) {
            findViewById<Spinner>(ViewIds.snGender).setSelection(genderPos)
        }
        val marriagePos = marriageStatusAdapter.findPositionByCode(presenter.marriage)
        if (marriagePos >= 0) {
            findViewById<Spinner>(ViewIds.snMarriageStatus).setSelection(marriagePos)
        }

        // The avatar is loaded only when the presenter has a non-empty URL. The request asks for a
        // width parameter of 200.
        val avatarURL = presenter.avatarUrl
        if (avatarURL.isNotEmpty()) {
            loadImage(findViewById<RoundedImageView>(ViewIds.imvAvatar), "$avatarURL?maxW=200")
        }
    }

    /**
     * saveProfile runs first, so if validation then fails inside submitCv, only the CV request is
     * dropped. The profile request has already started and isSavingProfile is already set.
     */
    private fun saveProfileAndCv() {
        // Both calls start their own request and loading dialog. Only submitCv runs validateInput;
        // saveProfile sends profile as it stands.
        saveProfile()
        submitCv()
    }

    /**
     * Checks the form from top to bottom and stops at the first problem with one error dialog.
     * Each check that passes writes its value into presenter.profile or presenter.cvDetails at
     * once, so a failed run can leave the earlier fields already stored. It returns true only when
     * every check passes.
     */
    private fun validateInput(): Boolean {
        var error: String? = null

        // An avatar is required: either an already uploaded URL or a local image path from the
        // picker. Only when both are blank is the error shown.
        if (presenter.avatarUrl.isBlank() &&
            imageHelper.imagePath.isBlank()
        ) {
            error = getString(R.string.msg_empty_avatar)
            showErrorDialog(error)
            return false
        }

        val fullName = findViewById<PingoEditText>(ViewIds.edtFullName).text.toString()

        if (fullName.isBlank()) {
            error = getString(R.string.msg_empty_full_name)
            showErrorDialog(error)
            return false
        }

        // The safe call means that when profile is null the value is not stored, but validation
        // still continues.
        presenter.profile?.fullName = fullName

        val date = findViewById<PingoEditText>(ViewIds.edtBirthDay).text.toString()

        if (date.isBlank()) {
            error = getString(R.string.msg_empty_dob)
            showErrorDialog(error)
            return false
        }

        // The birth date text is split on "/" and its third part is read as the year. If the year
        // is at or after the current year, the date is rejected. For example, a third part of 3000
        // fails. Text with fewer than three parts skips this check.
        val strDate = date.split("/")
        val c = Calendar.getInstance()
        if (strDate.size >= 3 && strDate[2].toInt() >= c[Calendar.YEAR]) {
            error = getString(R.string.msg_invalid_dob)
            showErrorDialog(error)
            return false
        }

        // Gender and marriage are taken from whichever spinner item is selected, with no empty
        // check, and only their code is stored in the profile.
        val gender = findViewById<Spinner>(ViewIds.snGender).selectedItem as GenderModel
        presenter.profile?.gender = gender.code

        val nation = findViewById<PingoEditText>(ViewIds.edtPeoples).text.toString()

        if (nation.isBlank()) {
            error = getString(R.string.msg_empty_nation)
            showErrorDialog(error)
            return false
        }

        presenter.profile?.nation = nation

        val marriage = findViewById<Spinner>(ViewIds.snMarriageStatus).selectedItem as MarriageStatusModel
        presenter.profile?.marriage = marriage.code

        val address = findViewById<PingoEditText>(ViewIds.edtLivingAddress).text.toString()

        if (address.isBlank()) {
            error = getString(R.string.msg_empty_living_address)
            showErrorDialog(error)
            return false
        }

        presenter.profile?.address = address

        val introduce = findViewById<PingoEditText>(ViewIds.edtIntroduceYourSelf).text.toString()

        if (introduce.isBlank()) {
            error = getString(R.string.msg_empty_introduce_yourself)
            showErrorDialog(error)
            return false
        }

        presenter.cvDetails.introduce = introduce

        // The cast allows null, so an empty degree spinner with no selection reports the
        // max-degree error instead of crashing.
        val degree = findViewById<Spinner>(ViewIds.snaMaxDegree).selectedItem as CertificateModel?

        if (degree == null) {
            error = getString(R.string.msg_empty_max_degree)
            showErrorDialog(error)
            return false
        }

        presenter.cvDetails.certificateId = degree.id

        // Rows are checked only when the work section is on. When it is off, an empty list is sent
        // even if rows are still in the adapter.
        if (presenter.cvDetails.hasWorkExperience && workExperienceAdapter.hasIncompleteWork()) {
            error = getString(R.string.msg_empty_work_experience_info)
            showErrorDialog(error)
            return false
        }

        presenter.cvDetails.workExperience =
            if (presenter.cvDetails.hasWorkExperience) workExperienceAdapter.works else ArrayList()

        // Same rule for languages, based on presenter.isEnabled. Each level becomes a request
        // model holding the foreign language id and the level, in adapter order.
        if (presenter.isEnabled && !languageAdapter.isAllValid) {
            error = getString(R.string.msg_empty_language_level_info)
            showErrorDialog(error)
            return false
        }

        val languages = ArrayList<ForeignLanguageRequestModel>()

        if (presenter.isEnabled) {
            for (languageLevel in languageAdapter.levels) {
                val language = ForeignLanguageRequestModel(languageLevel.foreignLanguage.id, languageLevel.level)
                languages.add(language)
            }
        }

        presenter.cvDetails.foreignLanguages = languages

        // The employer questions are checked last, whatever state the two sections are in.
        if (!questionAdapter.areAllQuestionsAnswered()) {
            error = getString(R.string.msg_no_answer_all_questions)
            showErrorDialog(error)
            return false
        }

        return true
    }

    /**
     * Writes presenter.isEnabled, which decides whether validateInput checks and sends the
     * language rows. It also swaps the yes/no check icons and shows or hides the list and its add
     * button.
     */
    private fun setLanguageSelected(isYes: Boolean) {
        presenter.isEnabled = isYes

        // When switching to "yes" with no rows, one blank row is added. Child scroll requests are
        // switched off first, and enableScrollChildRequestsLater schedules the follow-up 1000 ms later.
        if (isYes && languageAdapter.levels.isEmpty()) {
            findViewById<PingoScrollView>(ViewIds.scrollView).setShouldRequestChild(false)
            languageAdapter.addLevel()
            enableScrollChildRequestsLater()
        }

        findViewById<ImageView>(ViewIds.imvLanguageYes).setImageResource(if (isYes) R.drawable.ic_check_on else R.drawable.ic_check_off)
        findViewById<ImageView>(ViewIds.imvLanguageNo).setImageResource(if (isYes) R.drawable.ic_check_off else R.drawable.ic_check_on)
        findViewById<RecyclerView>(ViewIds.rcLanguage).visibility = if (isYes) View.VISIBLE else View.GONE
        findViewById<ImageView>(ViewIds.imvAddLanguage).visibility = if (isYes) View.VISIBLE else View.GONE
    }

    /**
     * The work-experience counterpart writes cvDetails.hasWorkExperience. It uses the same
     * blank-row and delayed scroll-request handling as the language section.
     */
    private fun setWorkExperienceSelected(isYes: Boolean) {
        presenter.cvDetails.hasWorkExperience = isYes

        if (isYes && workExperienceAdapter.works.isEmpty()) {
            findViewById<PingoScrollView>(ViewIds.scrollView).setShouldRequestChild(false)
            workExperienceAdapter.addNewWork()
            enableScrollChildRequestsLater()
        }

        findViewById<ImageView>(ViewIds.imvWorkExperienceYes).setImageResource(if (isYes) R.drawable.ic_check_on else R.drawable.ic_check_off)
        findViewById<ImageView>(ViewIds.imvWorkExperienceNo).setImageResource(if (isYes) R.drawable.ic_check_off else R.drawable.ic_check_on)
        findViewById<RecyclerView>(ViewIds.rcWorkExperience).visibility = if (isYes) View.VISIBLE else View.GONE
        findViewById<ImageView>(ViewIds.imvAddWorkExperience).visibility = if (isYes) View.VISIBLE else View.GONE
    }

    /**
     * Sends the compressed photo only when both the token and the path are non-empty. The loading
     * dialog appears first, and AvatarUploadObserver receives the result.
     */
    private fun uploadAvatar(photo: String) {
        val userId = PreferenceStore.getToken(this@CVActivity)
        if (userId.isNotEmpty() && photo.isNotEmpty()) {
            showLoadingDialog()
            presenter.uploadAvatar(this@CVActivity, photo, userId, AvatarUploadObserver(this@CVActivity))
        }
    }

    /**
     * Despite its name, this applies for the job. It builds the answers JSON from the presenter
     * and calls applyJob with presenter.language. Nothing happens if the token or that value is
     * empty.
     */
    private fun updateAvatar() {
        val userId = PreferenceStore.getToken(this@CVActivity)
        if (userId.isNotEmpty() && presenter.language.isNotEmpty()) {
            showLoadingDialog()
            val answerJson = presenter.buildAnswersJson()
            presenter.applyJob(userId, presenter.language, answerJson, ApplyJobObserver(this@CVActivity))
        }
    }

    /**
     * Entry point for applying. It is ignored while a save or submit is in progress, or when no
     * user id is stored. When presenter.isLoaded is false it asks for confirmation first.
     * Otherwise it applies right away through updateAvatar.
     */
    private fun checkApplyCv() {
        val empId = PreferenceStore.getUserId(this@CVActivity)
        if (!isSubmittingCv && !isSavingProfile && empId.isNotEmpty()) {
            if (!presenter.isLoaded) {
                showApplyConfirmDialog()
            } else {
                updateAvatar()
            }
        }
    }

    /**
     * Clears the text fields and selects the first degree. Languages reset to one blank row, the
     * question answers are cleared and the work rows are reset. Gender, marriage, the avatar and
     * the presenter's stored data are left unchanged.
     */
    private fun resetForm() {
        findViewById<PingoEditText>(ViewIds.edtFullName).setText("")
        findViewById<PingoEditText>(ViewIds.edtBirthDay).setText("")
        findViewById<PingoEditText>(ViewIds.edtPeoples).setText("")
        findViewById<PingoEditText>(ViewIds.edtLivingAddress).setText("")
        findViewById<PingoEditText>(ViewIds.edtIntroduceYourSelf).setText("")
        findViewById<Spinner>(ViewIds.snaMaxDegree).setSelection(0)
        // The list is cleared in place and given one blank row, and then notifyDataSetChanged
        // redraws it.
        languageAdapter.levels.clear()
        languageAdapter.addLevel()
        languageAdapter.notifyDataSetChanged()
        questionAdapter.clearSelections()
        workExperienceAdapter.resetWorks()
    }

    /**
     * The conditions are checked in order: token first, so validateInput and its error dialogs run
     * only when a token is stored. isSubmittingCv is set before the request, and CvSaveObserver
     * receives the result.
     */
    private fun submitCv() {
        val userId = PreferenceStore.getToken(this@CVActivity)
        if (userId.isNotEmpty() && validateInput() && presenter.cvDetails != null) {
            isSubmittingCv = true
            showLoadingDialog()
            presenter.createOrUpdateCv(userId, presenter.cvDetails!!, CvSaveObserver(this@CVActivity))
        }
    }

    private fun enableScrollChildRequestsLater() {
        // The Handler is bound to the calling thread's looper, which is the UI thread here. The
        // runnable runs 1000 ms later and holds this activity.
        Handler().postDelayed(EnableScrollChildRequestRunnable(this), 1000)
    }

    /**
     * Shows the loading dialog, then requests the saved CV details. CvDetailsLoadObserver receives
     * them, and bindCvToViews can then copy them into the form.
     */
    private fun loadCvStatus() {
        val userId = PreferenceStore.getToken(this@CVActivity)
        if (userId.isNotEmpty()) {
            showLoadingDialog()
            presenter.loadCvDetails(userId, CvDetailsLoadObserver(this@CVActivity))
        }
    }

    /**
     * Only RESULT_OK is handled. Both photo branches compress into a new file under the
     * PingoStorage path, named with the current time in milliseconds so each pick gets its own
     * name. For example, 12345 gives avatarURL12345.png.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // photo taken with the camera
                1 -> {
                    val timeStamp = System.currentTimeMillis()
                    val imgName = "avatarURL$timeStamp.png"
                    val imgPath = PingoStorage.getPingoPath() + imgName
                    // The camera branch compresses the file at imageHelper.imagePath.
                    // AvatarPhotoCallback is given the target path to use when compression
                    // finishes.
                    FileUtils.compressAsync(imageHelper.imagePath, imgPath, AvatarPhotoCallback(this@CVActivity, imgPath))
                }

                // photo picked from the gallery
                2 -> try {
                    val uri = data!!.data
                    // The returned content URI is turned into a file path. If the path is empty,
                    // compression is skipped and the avatar stays as it was.
                    val photoPath = UriPathResolver.getFilePath(this@CVActivity, uri!!)
                    if (photoPath.isNotEmpty()) {
                        val timeStamp = System.currentTimeMillis()
                        val imgName = "avatarURL$timeStamp.png"
                        val imgPath = PingoStorage.getPingoPath() + imgName
                        FileUtils.compressAsync(photoPath, imgPath, AvatarGalleryCallback(this@CVActivity, imgPath))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // answers to the employer's questions
                10 -> {
                    // With no result data, the questions stay as they were.
                    if (data == null) return
                    val args = data.extras!!
                    if (args.containsKey("QUESTION_MODEL_KEY")) {
                        // The returned list replaces presenter.questions, and the adapter is given
                        // that same list, so both hold the answers.
                        val questions = args.getParcelableArrayList<QuestionModel>("QUESTION_MODEL_KEY")!!
                        presenter.questions = questions
                        questionAdapter.setQuestions(presenter.questions)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter after the platform teardown.
        presenter.clear()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Setup is delayed 100 ms after onPostCreate through CVInitRunnable, which holds this
        // activity.
        Handler().postDelayed(CVInitRunnable(this), 100)
    }

    /**
     * Goes through each permission. If one was denied and Android will no longer show its
     * rationale, the picker shows its own rationale. If one was granted and the picker's
     * checkPermissions passes, the photo source dialog opens once and the loop stops.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        for (index in permissions.indices) {
            val permission = permissions[index]
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    imageHelper.showPermissionRationale()
                } else if (Manifest.permission.CAMERA == permission) {
                    // nothing to do while the rationale can still be shown
                }
            } else {
                if (imageHelper.checkPermissions()) {
                    imageHelper.showPhotoSourceDialog()
                    return
                }
            }
        }
    }
}
