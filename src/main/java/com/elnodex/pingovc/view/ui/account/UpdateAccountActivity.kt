package com.elnodex.pingovc.view.ui.account

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import com.makeramen.roundedimageview.RoundedImageView
import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.binding.loadImage
import com.elnodex.pingovc.customview.PingoEditText
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.helper.FileUtils
import com.elnodex.pingovc.helper.UriPathResolver
import com.elnodex.pingovc.helper.PhotoPicker
import com.elnodex.pingovc.helper.PingoStorage
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.ProfileModel
import com.elnodex.pingovc.util.DateUtils
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.viewmodel.ProfileRepository

import java.io.IOException

import jobz.mainactivity.R

/**
 * Update account activity class
 * This class is screen for updating account
 * information such as avatar
 */
class UpdateAccountActivity : BaseActivity() {
    /************* PRESENTER */
    /** Presenter for profile section  */
    private val profilePresenter: ProfileRepository

    /** Photo manager for avatar  */
    private val avatarManager: PhotoPicker

    companion object {
        // Static bridges: the Java listeners and observers of this screen reach its private
        // members through these.
        @JvmStatic fun getAvatarManager(activity: UpdateAccountActivity) = activity.avatarManager
        @JvmStatic fun getProfilePresenter(activity: UpdateAccountActivity) = activity.profilePresenter
        @JvmStatic fun callPopulateFields(activity: UpdateAccountActivity) = activity.populateFields()
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    public override fun setContentLayout() {
        setContentView(R.layout.activity_update_account)
    }

    /**
     * tvChangePhoto triggers the save listener, and tvRight triggers the avatar listener.
     */
    override fun onViewsReady() {
        // back button
        findViewById<ImageView>(ViewIds.imvBack).setOnClickListener(UpdateBackClickListener(this))
        findViewById<PingoTextView>(ViewIds.tvChangePhoto).setOnClickListener(AccountChangePhotoClickListener(this))
        findViewById<PingoTextView>(ViewIds.tvRight).setOnClickListener(AccountSaveClickListener(this))
    }

    override fun initViews() {
        // views
        val tvTitle: PingoTextView = findViewById(ViewIds.tvTitle)
        tvTitle.setText(getString(R.string.update_avatar_name))
        // populate information to fields
        populateFields()
        // load avatar
        loadAvatar()
    }

    /**
     * Fill profile values to fields
     */
    private fun populateFields() {
        // set up profile
        profilePresenter.profile = PreferenceStore.getCurrentProfile()
        // get views
        val edtFullName: PingoEditText = findViewById(ViewIds.edtFullName)
        // fill information to text box
        edtFullName.setText(profilePresenter.getFullName())
        // load avatar
        val avatarUrl: String = profilePresenter.getAvatarUrl()
        // An empty URL leaves imvAvatar untouched. maxW=250 is appended as the only query
        // parameter, so avatarUrl is taken to have none.
        if (avatarUrl.length > 0) {
            val imvAvatar: RoundedImageView = findViewById(ViewIds.imvAvatar)
            loadImage(imvAvatar, "$avatarUrl?maxW=250")
        }
        val edtPhoneNumber: PingoEditText = findViewById(ViewIds.edtPhoneNumber)
        edtPhoneNumber.setText(profilePresenter.getPhone())
    }

    /**
     * Validate input then show error if input is invalid
     * @return Validation result
     */
    fun validateInput(): Boolean {
        // check for profile
        if (profilePresenter.getProfile() == null) return false

        /** Validate avatar  */
        // get avatar url from profile
        val avatarUrl: String? = profilePresenter.getAvatarUrl()
        // check for empty avatar
        if (avatarUrl == null || avatarUrl.isBlank()) {
            // check for photo
            val photoPath: String? = avatarManager.getImagePath()
            // in case of empty photo
            if (photoPath == null || photoPath.isBlank()) {
                // The avatar is checked before the name, so only the first failing field's error
                // is shown. Either an existing avatar URL or a newly taken or picked photo passes.
                showErrorDialog(getString(R.string.msg_empty_avatar))
                return false
            }
        }

        /** Validate full name  */
        // get view
        val edtFullName: PingoEditText = findViewById(ViewIds.edtFullName)
        // get input text
        val inputFullName: String = edtFullName.getText().toString()
        // validate input
        val fullName: String = inputFullName.trim()
        // in case of empty full name
        if (fullName.isBlank()) {
            // show error
            showErrorDialog(getString(R.string.msg_empty_full_name))
            return false
        }
        // assign full name to profile
        profilePresenter.getProfile()!!.fullName = fullName
        // The trimmed name is written into the profile only on success; a failed check leaves
        // fullName unchanged.
        return true
    }

    /**
     * Fetch user profile from the api
     */
    private fun loadAvatar() {
        // check for access token
        val accessToken: String = PreferenceStore.getToken(this)
        // Without a token the profile fetch is skipped, so the avatar set by populateFields stays
        // as loaded from the stored profile.
        if (accessToken == null || accessToken.isBlank()) return
        // get profile from api
        profilePresenter.fetchProfile(accessToken, ProfileSaveObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled camera or gallery results are ignored before any file is written.
        if (resultCode != RESULT_OK) return
        // Code 1 is a camera capture and code 2 is a gallery pick. They hand the compressed file
        // to different callbacks.
        when (requestCode) {
            // photo taken with the camera
            1 -> {
                // get photo path
                val photoPath: String? = avatarManager.getImagePath()
                // compress image
                val path: String = PingoStorage.getPingoPath() + "avatarURL" + System.currentTimeMillis() + ".png"
                // The timestamp gives every capture its own file name. For example, a timestamp of
                // 42 gives <pingoPath>avatarURL42.png.
                FileUtils.compressAsync(photoPath, path, AvatarUpdateCallback(this, path))
            }
            // photo picked from the gallery
            2 -> try {
                val imageUri = intent!!.data
                // An empty path means the URI did not resolve to a file, and then nothing is
                // compressed.
                val photoPath: String = UriPathResolver.getFilePath(this, imageUri)
                // To avoid key length is zero
                if (photoPath.length > 0) {
                    // compress image
                    val path: String = PingoStorage.getPingoPath() + "avatarURL" + System.currentTimeMillis() + ".png"
                    FileUtils.compressAsync(photoPath, path, AvatarRefreshCallback(this, path))
                }
            } catch (e: IOException) {
                // Only IOException is caught here; it is logged and shown to the user.
                e.printStackTrace()
                showErrorDialog(getString(R.string.error_general))
            }
        }
    }

    /**
     * Permission callback for further action
     * on runtime permission
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        // iterate permissions
        for ((index, permission) in permissions.withIndex()) {
            // in case of permission deny
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                // check if we can show permission
                val flag: Boolean =
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                // A denial with no rationale to show (for example after "Don't ask again") is left
                // to the photo manager to explain.
                if (!flag) avatarManager.showPermissionRationale()
                // in case of camera permission deny
                else if ("android.permission.CAMERA" == permission) {
                }
            } else {
                // show photo source dialog
                if (avatarManager.checkPermissions()) {
                    avatarManager.showPhotoSourceDialog()
                    break
                }
            }
        }
    }

    /**
     * Upload avatar to server
     * @param avatarPath Photo's address
     */
    fun uploadAvatar(avatarPath: String) {
        // get access token
        val accessToken: String = PreferenceStore.getToken(this)
        // check for access token
        if (accessToken.length > 0 && avatarPath.length > 0) {
            // show loading
            showLoadingDialog()
            // upload avatar
            profilePresenter.uploadAvatar(this, avatarPath, accessToken,
                AvatarUploadObserver(this)
            )
        }
    }

    /**
     * Send the edited user profile to the server
     */
    fun saveProfile() {
        // get access token
        val accessToken: String = PreferenceStore.getToken(this)
        // check for access token
        if (accessToken.length > 0) {
            // show loading
            showLoadingDialog()
            // get current profile
            val profile: ProfileModel? = profilePresenter.getProfile()
            // update profile
            profilePresenter.updateProfile(accessToken, profile!!, ProfileUpdateObserver(this))
        }
    }

    /**
     * Both helpers are built at construction, before any lifecycle callback, so they already exist
     * when initViews and onViewsReady use them.
     */
    init {
        /** Initialize representation
         * Presenter can represent data, handle data
         * then send it to view
         */
        profilePresenter = ProfileRepository(this)
        avatarManager = PhotoPicker(this)
    }
}
