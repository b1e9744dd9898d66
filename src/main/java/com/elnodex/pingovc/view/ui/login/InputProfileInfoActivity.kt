/*
 * Lets the user fill in a profile name, an email and a list of desired positions. initViews
 * prefills the name and email from the stored profile, wires the position list to positionAdapter,
 * and starts loading the available positions behind a loading dialog. validateAndSave requires a
 * stored profile and a login token, and reports the first failed field check in an error dialog.
 * It then writes the trimmed fields into the profile and sends the profile and the selected
 * positions as two separate repository requests. Those requests share two BooleanRef flags that
 * finishIfDone reads, and the back button is ignored, so leaving the screen depends on those
 * flags.
 */
package com.elnodex.pingovc.view.ui.login

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.DesirePositionModel
import com.elnodex.pingovc.model.ProfileModel
import com.elnodex.pingovc.adapter.SelectedPositionAdapter
import com.elnodex.pingovc.util.AppUtils
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.viewmodel.ProfileSetupRepository
import jobz.mainactivity.R
import kotlin.jvm.internal.Ref.BooleanRef

class InputProfileInfoActivity : BaseActivity(), SelectedPositionAdapter.SelectedPositionListener {

    /**
     * Built at field initialisation with this activity as its context, and released in onDestroy.
     */
    private val viewModel = ProfileSetupRepository(this)
    /**
     * Holds the user's current position selections, which both the validation and the update
     * request read.
     */
    val positionAdapter = SelectedPositionAdapter()
    /**
     * Resolved lazily on first access, so these views must not be touched before setContentLayout
     * has set the layout; the !! throws if the id is absent.
     */
    private val edtFullName by lazy { findViewById<EditText>(R.id.edtFullName)!! }
    private val edtEmail by lazy { findViewById<EditText>(R.id.edtEmail)!! }
    private val btnConfirm by lazy { findViewById<Button>(R.id.btnConfirm)!! }
    private val rvPosition by lazy { findViewById<RecyclerView>(R.id.rvPosition)!! }

    /**
     * Read from PreferenceStore in initViews; while it is null, validateAndSave returns without
     * showing anything.
     */
    var profile: ProfileModel? = null
        private set

    /**
     * Closes the screen only when both pending flags are false, for example (false, false); any
     * true value keeps it open, and nothing in this class calls it.
     */
    fun finishIfDone(firstPending: Boolean, secondPending: Boolean) {
        if (!firstPending && !secondPending) {
            finish()
        }
    }

    /**
     * Loads the positions for the stored supported language, and the observer receives this
     * activity.
     */
    private fun loadProfile() {
        showLoadingDialog()
        viewModel.fetchDesirePositions(PreferenceStore.getSupportedLanguage(this), DesirePositionObserver(this))
    }

    fun validateAndSave() {


        // A missing profile ends the save silently, before the token is read.
        val profileData = profile?: return
        val token = PreferenceStore.getToken(this)

        // A null or whitespace-only token shows the login confirmation instead of validating the
        // fields.
        if (token.isNullOrBlank()) {
            showConfirmLoginDialog()
            return
        }

        val fullName = edtFullName.text.toString().trim()
        val email = edtEmail.text.toString().trim()
        val msg:String
        // Only the first failing check is reported: an empty name plus a bad email shows just the
        // empty-name message.
        when {
            fullName.isBlank() -> {
                msg =  getString(R.string.msg_empty_full_name)
                showErrorDialog(msg)
                return
            }
            // An empty email is accepted; only a non-blank email has to pass the format check.
            email.isNotBlank() && !AppUtils.isValidEmail(email) -> {
                msg = getString(R.string.msg_invalid_email)
                showErrorDialog(msg)
                return
            }
            positionAdapter.getSelectedDesirePositions().isEmpty() -> {
                msg = getString(R.string.msg_select_desire_position)
                showErrorDialog(msg)
                return
            }
        }

        // Both flags start true, so finishIfDone cannot finish until both are set false. The same
        // two objects go to both observers, and the second observer receives them in the opposite
        // order.
        val reloadList = BooleanRef()
        reloadList.element = true
        val restartApp = BooleanRef()
        restartApp.element = true

        // Mutates the stored profile object in place, so the trimmed values stay on it even if the
        // request fails.
        profileData.also {
            it.fullName = fullName
            it.email = email
        }


        // One loading dialog covers both requests, which are started back to back with no ordering
        // between them.
        showLoadingDialog()
        viewModel.updateProfile(token, profileData, ProfileBroadcastObserver(this, reloadList, restartApp))
        viewModel.updateDesirePositions(
            token, positionAdapter.getSelectedDesirePositions(),
            ProfileUpdateObserver(this, restartApp, reloadList))
    }


    override fun setContentLayout() {
        setContentView(R.layout.activity_input_profile_info)
    }

    override fun onViewsReady() {
        btnConfirm.setOnClickListener(SubmitClickListener(this))
    }

    /**
     * Sets the layout manager, listener and adapter before any data arrives; a missing profile
     * leaves both fields empty.
     */
    override fun initViews() {
        rvPosition.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        positionAdapter.setListener(this)
        rvPosition.adapter = positionAdapter
        profile =PreferenceStore.getProfile()
        edtFullName.setText(profile?.fullName ?:"")
        edtEmail.setText(profile?.email ?:"")

        loadProfile()
    }

    override fun onAddMore() {

        val error = when {
            // Kiểm tra có desire position bị trùng lặp không
            positionAdapter.hasDuplicates() -> getString(R.string.msg_duplicate_positions)
            // Nếu không có desire position bị trùng lặp vẫn chưa thêm được position mới tức là tất cả các loại desire position đã được chọn
            // Thêm desire position mặc định vào nếu tìm thấy
            positionAdapter.addNextAvailablePosition() -> return
            else -> getString(R.string.msg_selected_all_positions)
        }

        // Reached only when duplicates exist or when no unselected position is left.
        showErrorDialog(error)
    }

    override fun onSelectionChanged(position: Int, newDesirePosition: DesirePositionModel) {
        positionAdapter.replaceSelectedPosition(position, newDesirePosition)
    }

    override fun onRemove(desirePosition: DesirePositionModel) {
        positionAdapter.removeSelectedPosition(desirePosition)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the repository after the base class has torn down.
        viewModel.clear()
    }

    override fun onBackPressed() {
        // Vô hiệu hóa nút trở lại
    }

}
