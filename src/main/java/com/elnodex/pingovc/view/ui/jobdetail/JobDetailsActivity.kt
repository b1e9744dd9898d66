/*
 * Shows one job's details and runs the actions around it: following the company, applying by
 * phone, directly or through an address, sharing, and playing an embedded video. onCreate
 * registers a local broadcast receiver, and onPostCreate posts InitViewsRunnable 50 ms later.
 * loadIntentExtras reads the extras and calls submitApplication, which asks the presenter to load
 * the job with JobLoadObserver; bindJobDetails then stores the job in the presenter and binds both
 * layouts. The presenter holds the shared state (job, ids, follow flag) that the checks and click
 * listeners read, and several actions return early until a job is loaded. bindJobDetails reads the
 * lateinit binding set by inflateJobLayout, so inflateJobLayout must run first.
 */
package com.elnodex.pingovc.view.ui.jobdetail

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.adapter.DocumentAdapter
import com.elnodex.pingovc.customview.AddressDetailDialog
import com.elnodex.pingovc.customview.AddressDialog
import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.customview.ImageViewType1
import com.elnodex.pingovc.customview.PhoneNumberDialogFragment
import com.elnodex.pingovc.customview.PingoButton
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.customview.PingoVideoWebView
import com.elnodex.pingovc.customview.SelectAddressDialog
import com.elnodex.pingovc.binding2.ActionButtonsBinding
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.ApplyAddressModel
import com.elnodex.pingovc.model.ContactModel
import com.elnodex.pingovc.model.JobModel
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.viewmodel.CompanyIntroViewModel
import com.elnodex.pingovc.viewmodel.JobDetailsViewModel

import jobz.mainactivity.R

class JobDetailsActivity : BaseActivity() {
    @JvmField val presenter = JobDetailsViewModel(this)
    /**
     * Assigned in setContentLayout; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityJobDetailsBinding: ActionButtonsBinding
    /**
     * Assigned only by inflateJobLayout; bindJobDetails fails if it runs earlier.
     */
    private lateinit var jobDetailsViewDataBinding: ViewDataBinding
    /**
     * Written only from the intent extras and left null when the key is absent.
     */
    private var jobList: ArrayList<JobModel>? = null
    private var selectedPos: Int? = null
    /**
     * One adapter for the activity's lifetime, refilled on each bindJobDetails.
     */
    private val photoAdapter = DocumentAdapter()

    /**
     * Registered in onCreate and unregistered in onDestroy, so it hears the applied-job broadcasts
     * only while the activity exists.
     */
    private val jobReceiver = AppliedJobReceiver(this)

    override fun setContentLayout() {
        activityJobDetailsBinding = DataBindingUtil.setContentView<ActionButtonsBinding>(this, R.layout.activity_job_details)
    }

    override fun onViewsReady() {
        // Every listener gets this activity, so its handler can call back into the methods below.
        findViewById<ImageView>(ViewIds.imvBack).setOnClickListener(CloseClickListener(this))

        findViewById<ImageView>(ViewIds.imvRight).setOnClickListener(ShareClickListener(this))

        findViewById<PingoTextView>(ViewIds.tvApply).setOnClickListener(ApplyCvClickListener(this))

        findViewById<ImageView>(ViewIds.imvCall).setOnClickListener(CallIconClickListener(this))

        findViewById<PingoTextView>(ViewIds.tvTitle).setOnClickListener(CompanyTitleClickListener(this))

        findViewById<PingoButton>(ViewIds.btnInterviewDirectly).setOnClickListener(
            ApplyDirectlyClickListener(
                this
            )
        )

        findViewById<PingoButton>(ViewIds.btnCallToInterview).setOnClickListener(ApplyViaPhoneClickListener(this))

        findViewById<PingoButton>(ViewIds.btnFollow).setOnClickListener(FollowCompanyClickListener(this))
    }

    override fun initViews() {
        // The title stays blank until bindJobDetails writes presenter.jobTitle.
        findViewById<PingoTextView>(ViewIds.tvTitle).text = ""
        findViewById<ImageView>(ViewIds.imvRight).setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    /**
     * Reloads the current job by its alias; submitApplication reads the token again, so the
     * request now carries the token stored by the login.
     */
    override fun onLoginSucceeded() {
        super.onLoginSucceeded()
        val job = presenter.job
        if (job != null) {
            submitApplication(job.alias, "")
        }
    }

    fun loadIntentExtras() {
        // With no extras nothing is requested and no loading dialog appears.
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("JOB_LIST_KEY")) {
                jobList = bundle.getParcelableArrayList("JOB_LIST_KEY")
            }
            if (bundle.containsKey("SELECTED_POS_KEY")) {
                selectedPos = bundle.getInt("SELECTED_POS_KEY")
            }
            // Both default to an empty string, so a missing key sends an empty value; a key that
            // is present with a null value makes the !! below throw.
            var alias = ""
            var jobId = ""
            if (bundle.containsKey("JOB_ALIAS_KEY")) {
                alias = bundle.getString("JOB_ALIAS_KEY")!!
            }
            if (bundle.containsKey("JOB_ID_KEY")) {
                jobId = bundle.getString("JOB_ID_KEY")!!
            }
            submitApplication(alias, jobId)
        }
    }

    fun updateFollowButton() {
        // With no job loaded the button keeps whatever look it already has.
        presenter.job ?: return
        // The same flag picks all three looks; for example, true gives bg_following, white text
        // and the following string.
        val bgBtn = when (presenter.isFollowing) {
            true -> R.drawable.bg_following
            false -> R.drawable.bg_follow
        }
        findViewById<PingoButton>(ViewIds.btnFollow).setBackgroundDrawable(resources.getDrawable(bgBtn))

        val txtColorBtn = when (presenter.isFollowing) {
            true -> android.R.color.white
            false -> R.color.colorText6
        }
        findViewById<PingoButton>(ViewIds.btnFollow).setTextColor(resources.getColor(txtColorBtn))

        val txtBtn = when (presenter.isFollowing) {
            true -> R.string.following
            false -> R.string.follow
        }
        findViewById<PingoButton>(ViewIds.btnFollow).text = getString(txtBtn)
    }

    /**
     * Checks run in this order: login, avatar (only when a profile is loaded), an earlier
     * application, then the apply confirmation. Each failed check shows its dialog or acts and
     * stops the rest.
     */
    fun checkApplyEligibility() {

        // An empty token is treated as logged out.
        val authToken = PreferenceStore.getToken(this)

        if (authToken.isEmpty()) {
            showConfirmLoginDialog()
            return
        }

        // With no stored profile the avatar check is skipped entirely.
        PreferenceStore.getCurrentProfile()?.let { profile ->
            if (TextUtils.isEmpty(profile.avatarURL)) {
                showAvatarDialog()
                return
            }
        }

        // When the user has already applied, the phone apply is sent without the confirmation.
        if (presenter.hasCurrentUserApplied()) {
            applyViaPhone(jobId = presenter.jobId, token = authToken, reloadOnSuccess = false)
            return
        }

        // An empty alias ends the check without showing any dialog.
        if (presenter.alias.isEmpty()) {
            return
        }

        // The value 1 is handed unchanged to ApplyOptionListener along with the id and token.
        showConfirmApplyDialog(alias = presenter.jobId, token = authToken, type = 1)
    }

    /**
     * The token may be empty here; the load is requested anyway, and JobLoadObserver receives the
     * result.
     */
    fun submitApplication(jobId: String, deliveryAddressId: String) {
        val token = PreferenceStore.getToken(this)

        showLoadingDialog()
        presenter.loadJobDetails(JobLoadObserver(this), jobId, deliveryAddressId, token)
    }

    fun showApplyAddressDialog(requirementType: String, model: ApplyAddressModel) {
        // The model and requirement type travel in the dialog's arguments, and
        // AddressSelectedListener receives the choice.
        val dialog = AddressDetailDialog()
        dialog.setListener(AddressSelectedListener(this))
        val bundle = Bundle()
        bundle.putParcelable("ADDRESS_KEY", model)
        bundle.putString("REQUIREMENT_KEY", requirementType)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "")
    }

    fun showAddressList(requirementType: String, addresses: ArrayList<ApplyAddressModel>) {
        val dialog = AddressDialog()
        // The listener keeps requirementType so the picked address is handled with the same
        // requirement.
        dialog.setListener(AddressPickedListener(this, requirementType))
        val bundle = Bundle()
        bundle.putParcelableArrayList("ADDRESSES_KEY", addresses)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "")
    }

    fun showConfirmApplyDialog(alias: String, token: String, type: Int) {
        val dialog = ConfirmDialog()
        val bundle = Bundle()

        val messageFormat = getString(R.string.msg_confirm_apply)
        // Fills the message's format argument with the current profile's full name.
        val content = String.format(messageFormat, PreferenceStore.getCurrentProfile()?.fullName)
        bundle.putString("MESSAGE_KEY", content)
        dialog.arguments = bundle
        dialog.setListener(ApplyOptionListener(this, type, alias, token))
        dialog.show(supportFragmentManager, "")
    }

    fun showAddressOptions(requirementType: String, addresses: ArrayList<ApplyAddressModel>) {
        val dialog = SelectAddressDialog()
        // The listener holds the requirement type and the address list so the chosen option can
        // continue with them.
        dialog.setListener(ConfirmActionListener(this, requirementType, addresses))
        dialog.show(supportFragmentManager, "")
    }

    private fun registerReceiver() {
        // One filter matches both the CV and the phone apply actions, and both reach jobReceiver.
        val intFilter = IntentFilter("APPLIED_JOB_VIA_CV_ACTION")
        intFilter.addAction("APPLIED_JOB_VIA_PHONE_ACTION")
        LocalBroadcastManager.getInstance(this).registerReceiver(jobReceiver, intFilter)
    }

    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jobReceiver)
    }

    companion object

    /**
     * Nothing is sent unless there is a company id, a stored token and a loaded job; a missing
     * token opens the login prompt.
     */
    fun followCompany() {
        // Uses the company id as the key of the follow request; with none set, nothing happens.
        val alias = presenter.companyId
        if (alias.isEmpty()) return
        val token = PreferenceStore.getToken(this)

        if (token.isEmpty()) {
            showConfirmLoginDialog()
            return
        }

        val job = presenter.job
        if (job == null) {
            return
        }
        // The loading dialog is shown before the asynchronous call, and FollowObserver gets the
        // result.
        showLoadingDialog()
        presenter.followCompany(alias, token, FollowObserver(this))
        return
    }

    /**
     * reloadOnSuccess is only forwarded to the observer; checkApplyEligibility passes false.
     */
    fun applyViaPhone(jobId: String, token: String, reloadOnSuccess: Boolean) {
        showLoadingDialog()
        presenter.applyViaPhone(jobId, token, ApplyViaPhoneObserver(this, reloadOnSuccess))
    }

    fun markJobRead(alias: String) {
        val token = PreferenceStore.getToken(this)
        // A logged-out user makes this a silent no-op.
        if (token.isNotEmpty()) {
            presenter.markJobRead(alias, token, MarkJobObserver())
        }
    }

    fun applyDirectly(jobId: String, token: String, reloadOnSuccess: Boolean) {
        showLoadingDialog()
        presenter.applyDirectly(jobId, token, ApplyDirectlyObserver(this, reloadOnSuccess))
    }

    fun shareJobText(shareText: String) {

        // A plain-text ACTION_SEND wrapped in a chooser lets the user pick the app that receives
        // the text.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.choose_one)))

        // The share is recorded and other screens are told to refresh statistics only when the
        // user is logged in.
        if (PreferenceStore.isLoggedIn(this)) {
            presenter.shareJob(PreferenceStore.getToken(this), EmptyResponseObserver())
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("REFRESH_USER_STATISTICS_ACTION"))
        }
    }

    fun bindJobDetails(jobModel: JobModel) {
        // The job must be set before the bindings receive the presenter, because both layouts read
        // their values from it.
        presenter.setJob(jobModel)
        activityJobDetailsBinding.setActionItem(presenter)
        // 15 is the generated binding variable id for the presenter in layout_job_details
        jobDetailsViewDataBinding.setVariable(15, presenter)

        val item = CompanyIntroViewModel()
        item.setCompany(jobModel.company)

        findViewById<PingoTextView>(ViewIds.tvTitle)!!.text = presenter.jobTitle

        updateFollowButton()

        // notifyDataSetChanged redraws every row after the list is replaced.
        photoAdapter.setDocuments(presenter.imageAlbums)
        photoAdapter.notifyDataSetChanged()

        // The photo section header is hidden when there are no images, for example when
        // imageAlbums is empty.
        findViewById<FrameLayout>(ViewIds.layoutPhotoTitle).visibility =
            if (photoAdapter.itemCount > 0) View.VISIBLE else View.GONE

        // The header image and the video web view are mutually exclusive, both chosen by
        // presenter.hasVideoAlbum().
        findViewById<ImageViewType1>(ViewIds.imvHeader).visibility =
            if (presenter.hasVideoAlbum())
                View.GONE else View.VISIBLE
        findViewById<PingoVideoWebView>(ViewIds.webViewVideo).visibility =
            if (presenter.hasVideoAlbum()) View.VISIBLE else View.GONE

        if (presenter.hasVideoAlbum()) {
            // JavaScript, both clients and the scrollbar style are set only when a video exists,
            // and all before loadData loads presenter.videoIframe as inline content.
            findViewById<PingoVideoWebView>(ViewIds.webViewVideo).settings.javaScriptEnabled = true
            findViewById<PingoVideoWebView>(ViewIds.webViewVideo).webViewClient = VideoWebViewClient()
            findViewById<PingoVideoWebView>(ViewIds.webViewVideo).webChromeClient = FullscreenChromeClient()
            findViewById<PingoVideoWebView>(ViewIds.webViewVideo).scrollBarStyle = (WebView.SCROLLBARS_INSIDE_OVERLAY)
            findViewById<PingoVideoWebView>(ViewIds.webViewVideo)!!.loadData(presenter.videoIframe, "", "")
        }

        // These three views are made visible only as the last binding step.
        findViewById<ScrollView>(ViewIds.scrollView).visibility = View.VISIBLE
        findViewById<FrameLayout>(ViewIds.layoutContact).visibility = View.VISIBLE
        findViewById<PingoButton>(ViewIds.btnFollow).visibility = View.VISIBLE
    }

    fun showAvatarDialog() {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MESSAGE_KEY", getString(R.string.msg_upload_avatar))
        dialog.arguments = bundle
        // ShowDialogListener handles the user's answer to the avatar prompt.
        dialog.setListener(ShowDialogListener(this))
        dialog.show(supportFragmentManager, "")
    }

    fun inflateJobLayout() {
        // Inflated straight into layoutContainer with attachToParent true; the photo list and card
        // views found below live in this inflated layout.
        jobDetailsViewDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_job_details,
            findViewById<FrameLayout>(ViewIds.layoutContainer),
            true
        )
        // A vertical, non-reversed list with nested scrolling off, so it scrolls with the outer
        // ScrollView instead of on its own.
        findViewById<RecyclerView>(ViewIds.rcPhotos).layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        findViewById<RecyclerView>(ViewIds.rcPhotos).adapter = photoAdapter
        findViewById<RecyclerView>(ViewIds.rcPhotos).isNestedScrollingEnabled = false

        findViewById<CardView>(ViewIds.cardViewAddress).setOnClickListener(AddressCardClickListener(this))

        findViewById<PingoButton>(ViewIds.btnBonus).setOnClickListener(BonusClickListener(this))

        // The safe call leaves the company intro without a listener when the inflated layout has
        // no such view.
        jobDetailsViewDataBinding.root.findViewById<View>(ViewIds.layoutIntroduceCompany)?.setOnClickListener(
            CompanyIntroClickListener(
                this
            )
        )
    }

    fun showContactDialog(contact: ContactModel) {
        val fragment = PhoneNumberDialogFragment()
        val bundle = Bundle()
        // The phone and label reach the dialog only through its arguments.
        bundle.putString("PHONE_NUMBER_KEY", contact.phone)
        bundle.putString("CONTACT_NAME_KEY", contact.label)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "")
    }

    // Shows the web video's fullscreen view on top of the window's decor view.
    private inner class FullscreenChromeClient : WebChromeClient() {
        /**
         * These four fields hold the fullscreen view and the window state saved by
         * onShowCustomView, and onHideCustomView restores them.
         */
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null
        private var originalOrientation: Int = 0
        private var originalSystemUiVisibility: Int = 0

        /**
         * Gives no poster while no fullscreen view is showing; otherwise the default image is
         * decoded again on each call.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (customView == null) {
                null
            } else BitmapFactory.decodeResource(
                applicationContext.resources,
                R.drawable.ic_default_image
            )

        }

        override fun onHideCustomView() {
            if (customView != null) {
                // The view's parent is the decor view it was added to in onShowCustomView.
                val parent = customView!!.parent as FrameLayout
                parent.removeView(customView)
            }
            customView = null
            window.decorView.systemUiVisibility = originalSystemUiVisibility
            requestedOrientation = originalOrientation
            // The callback is non-null only after onShowCustomView has run, so the !! throws if
            // this is called first.
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }

        override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
            // A second show request while one is already showing hides the current view and
            // ignores the new one.
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = paramView
            // The UI flags and orientation are saved before they change, so onHideCustomView can
            // restore them.
            originalSystemUiVisibility = window.decorView.systemUiVisibility
            originalOrientation = requestedOrientation
            customViewCallback = paramCustomViewCallback
            (window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // immersive fullscreen, navigation hidden
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    private inner class VideoWebViewClient : WebViewClient() {

        /**
         * Returning true tells the WebView not to load the URL itself; loadUrl loads it in the
         * same view instead of handing it to another app.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            view.loadUrl(url)
            return true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered right after super.onCreate and stays registered until
        // onDestroy.
        registerReceiver()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Handler() is bound to the current thread's looper, here the main thread, so
        // InitViewsRunnable runs on it 50 ms later.
        Handler().postDelayed(InitViewsRunnable(this), 50)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is cleared before the receiver is unregistered.
        presenter.clear()
        unregisterReceiver()
    }
}
