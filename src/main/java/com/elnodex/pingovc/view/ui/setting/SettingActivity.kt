/*
 * Drives the settings screen. It fetches the user's notification configs and the country and
 * province list, shows both, and saves the chosen province and configs back. Config state lives in
 * settingsStore and geo data in locationStore. Each listener and observer is handed this activity,
 * and the public methods applyConfig, onToggleUpdated, onCountryUpdated and onSaveClicked forward
 * to the private steps. Every config change ends in refreshToggleIcons, which redraws both toggle
 * rows from the stored flags.
 */
package com.elnodex.pingovc.view.ui.setting

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.iid.FirebaseInstanceId
import com.elnodex.pingovc.adapter.ProvinceAdapter
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.ConfigModel
import com.elnodex.pingovc.model.ProvinceModel
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.viewmodel.ConfigRepository
import com.elnodex.pingovc.viewmodel.GeoRepository
import jobz.mainactivity.R

class SettingActivity : BaseActivity() {

    var settingsStore = ConfigRepository(this)

    val locationStore = GeoRepository(this)

    private val provinceAdapter = ProvinceAdapter()

    /**
     * Each getter calls findViewById on every access, so it works only after setContentLayout has
     * set the layout, and it returns the current view rather than a cached one.
     */
    private val imvBack: ImageView get() = findViewById(R.id.imvBack)
    private val imvNotificatonStatus: ImageView get() = findViewById(R.id.imvNotificatonStatus)
    private val imvMessagetStatus: ImageView get() = findViewById(R.id.imvMessagetStatus)
    private val tvRight: TextView get() = findViewById(R.id.tvRight)
    private val tvTitle: TextView get() = findViewById(R.id.tvTitle)
    private val snProvinces: Spinner get() = findViewById(R.id.snProvinces)
    private val edtCountry: EditText get() = findViewById(R.id.edtCountry)
    private val tvNotificationStatus: TextView get() = findViewById(R.id.tvNotificationStatus)
    private val tvMessageStatus: TextView get() = findViewById(R.id.tvMessageStatus)

    override fun setContentLayout() {
        setContentView(R.layout.activity_setting)
    }

    override fun onViewsReady() {
        imvBack.setOnClickListener(CloseClickListener(this))
        imvNotificatonStatus.setOnClickListener(ToggleFirstOptionListener(this))
        imvMessagetStatus.setOnClickListener(ToggleSecondOptionListener(this))
        tvRight.setOnClickListener(SaveSettingsClickListener(this))
    }

    override fun initViews() {
        tvTitle.text = getString(R.string.setting)
        snProvinces.adapter = provinceAdapter
        loadSettings()
        loadProvinces()
    }

    /// GET CONFIGS
    private fun loadSettings() {
        val userToken = PreferenceStore.getToken(this)
        // An empty stored token means no login, so the user is asked to log in and no config
        // request goes out.
        if (userToken.isEmpty()) {
            showConfirmLoginDialog()
            return;
        } else {
            showLoadingDialog()
            settingsStore.fetchConfigs(userToken, ConfigObserver(this))
        }
    }

    /// GET PROVINCES
    private fun loadProvinces() {
        showLoadingDialog()
        locationStore.fetchGeo(GeoObserver(this))
    }

    /// Save update province setting
    private fun saveProvince() {
        val token = PreferenceStore.getToken(this);
        if (token.isEmpty()) {
            showConfirmLoginDialog();
            return;
        }
        showLoadingDialog()
        settingsStore.updateConfigs(token, SaveConfigObserver(this));

        // Nếu thay tỉnh khi đăng nhập, cập nhật lên server luôn
        val selectedProvince = snProvinces.selectedItem as? ProvinceModel
        if (selectedProvince != null) {
            // Country code and name are read from locationStore's current geo data and stored next
            // to the chosen province.
            PreferenceStore.saveUserCountryCode(this, locationStore.getCodeCountry())
            PreferenceStore.saveUserCountryName(this, locationStore.getCountry())
            PreferenceStore.saveUserProvince(this, selectedProvince)

            // The action is sent only through LocalBroadcastManager, so only receivers registered
            // in this app process for the same string react to it.
            val intent = Intent("REFRESH_DISTRICTS_ACTION")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

            //Cập nhật lên server
            val token = FirebaseInstanceId.getInstance().token
            // A missing Firebase token becomes an empty string, which the isBlank check then
            // treats as nothing to submit.
            val deviceToken = if (token == null) "" else token
            if (!deviceToken.isBlank()) {
                submitLocation(selectedProvince.id, deviceToken)
            }
        }
    }

    private fun submitLocation(id: String, pushToken: String) {
        val token = PreferenceStore.getToken(this);
        locationStore.updateGeoDeviceToken(token, id, pushToken, ProfileObserver())
    }

    /// Show country and provinces
    private fun showCountry() {
        edtCountry.setText(locationStore.getCountry().toUpperCase());
        provinceAdapter.setProvinces(locationStore.getProvinces())
        // Reselects the saved province when the adapter finds it. A negative index, such as -1 for
        // a province missing from the new list, leaves the spinner on its default item.
        val pre = PreferenceStore.getUserProvince(this)
        pre?.let {
            val index = provinceAdapter.findPosition(it)
            if (index >= 0) {
                snProvinces.setSelection(index)
            }
        }
    }

    //// SETTING CONFIGURATIONS
    fun applyConfig(model: ConfigModel) {
        saveConfig(model)
    }

    /**
     * The model is stored in settingsStore first, because refreshToggleIcons reads its flags from
     * there and not from the model.
     */
    private fun saveConfig(model: ConfigModel) {
        settingsStore.setConfig(model)
        refreshToggleIcons()
    }

    fun onToggleUpdated() {
        refreshToggleIcons()
    }

    fun onCountryUpdated() {
        showCountry()
    }

    fun onSaveClicked() {
        saveProvince()
    }

    /**
     * Each row takes both its icon and its label from one flag: isReceiveNotify drives the
     * notification row and isOnNotifyChat the message row. With notify true and chat false, the
     * notification row shows ic_setting_on with the on string, and the message row shows
     * ic_setting_off with the off string.
     */
    private fun refreshToggleIcons() {

        val imageNotify = if (settingsStore.isReceiveNotify()) R.drawable.ic_setting_on else R.drawable.ic_setting_off
        val imageMessage = if (settingsStore.isOnNotifyChat()) R.drawable.ic_setting_on else R.drawable.ic_setting_off

        val onString = getString(R.string.on)
        val offString = getString(R.string.off)

        val messageStatus = if (settingsStore.isOnNotifyChat()) onString else offString
        val notificationStatus = if (settingsStore.isReceiveNotify()) onString else offString


        imvNotificatonStatus.setImageResource(imageNotify)
        imvMessagetStatus.setImageResource(imageMessage)
        tvNotificationStatus.text = notificationStatus
        tvMessageStatus.text = messageStatus
    }

}
