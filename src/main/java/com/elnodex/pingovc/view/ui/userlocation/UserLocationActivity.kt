/*
 * Lets the user pick a location. initViews binds the province adapter and fetches geo data,
 * showCountry fills the country field and the province list, and submitLocation sends a province
 * id and push token together with the stored login token. The confirm button's listener is handed
 * this activity.
 */
package com.elnodex.pingovc.view.ui.userlocation

import android.widget.EditText
import android.widget.Spinner
import android.view.View
import com.elnodex.pingovc.adapter.ProvinceAdapter
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.view.ui.setting.ProfileObserver
import com.elnodex.pingovc.viewmodel.GeoRepository
import jobz.mainactivity.R

class UserLocationActivity : BaseActivity() {
    /**
     * Each view is looked up once, on first access after the layout is set, and !! throws if the
     * id is absent from that layout.
     */
    private val btnConfirm by lazy { findViewById<View>(R.id.btnConfirm)!! }
    private val snProvinces by lazy { findViewById<Spinner>(R.id.snProvinces)!! }
    private val edtCountry by lazy { findViewById<EditText>(R.id.edtCountry)!! }

    val locationStore = GeoRepository(this)

    private val provinceAdapter = ProvinceAdapter()

    override fun setContentLayout() {
        setContentView(R.layout.activity_user_location)
    }

    override fun onViewsReady() {
        btnConfirm.setOnClickListener(SaveLocationClickListener(this))
    }

    override fun initViews() {
        snProvinces.adapter = provinceAdapter
        loadProvinces()
    }

    private fun loadProvinces() {
        showLoadingDialog()
        locationStore.fetchGeo(GeoLocationObserver(this))
    }

    /// Show country and provinces
    fun showCountry() {
        edtCountry.setText(locationStore.getCountry().toUpperCase());
        provinceAdapter.setProvinces(locationStore.getProvinces())
    }

    fun submitLocation(id: String, pushToken: String) {
        val token = PreferenceStore.getToken(this);
        locationStore.updateGeoDeviceToken(token, id, pushToken, ProfileObserver())
    }

    /**
     * Because super is not called, the back key has no effect on this screen.
     */
    override fun onBackPressed() {
        //Khong thoat
    }
}
