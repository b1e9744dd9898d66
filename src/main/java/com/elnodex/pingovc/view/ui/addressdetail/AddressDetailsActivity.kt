/*
 * Shows one or more addresses as pins on a map, with the list arriving as a parcelable extra that
 * is handed to AddressListViewModel for the title and the map work. initViews requests the map
 * asynchronously. onMapReady stores the map, makes this activity its loaded callback and info
 * window adapter, and jumps to the first address. onMapLoaded then adds every pin and refits the
 * camera, and each pin carries its address name as a tag that getInfoWindow reads back. A local
 * broadcast receiver lives from onCreate to onDestroy, and the view model is cleared in onDestroy
 * as well.
 */
package com.elnodex.pingovc.view.ui.addressdetail

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.binding2.ViewBaseBinding
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.AddressModel
import com.elnodex.pingovc.util.AppUtils
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.viewmodel.AddressListViewModel
import jobz.mainactivity.R

class AddressDetailsActivity : BaseActivity() , OnMapReadyCallback ,
    GoogleMap.InfoWindowAdapter , GoogleMap.OnMapLoadedCallback{
    private val imvBack by lazy { findViewById<ImageView>(R.id.imvBack)!! }
    private val imvRight by lazy { findViewById<ImageView>(R.id.imvRight)!! }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle)!! }
    override fun onViewsReady() {
        imvBack.setOnClickListener{
            finish()
        }
    }
    private  lateinit var binding : ViewBaseBinding
    private var map : GoogleMap? = null
    private var addresses = arrayListOf<AddressModel>()
    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy, so it only
     * hears in-process APPLIED_JOB_VIA_CV_ACTION broadcasts while the activity exists.
     */
    private val receiver  = AddressBroadcastReceiver(this)

    override fun setContentLayout() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_address_details)
    }

    override fun initViews() {
        imvRight.visibility = View.GONE
        tvTitle.text = ""
        // The map arrives later through onMapReady, and both moveCameraToFirst and addMarkers skip
        // their work while the address list is empty or the map is null.
        val fragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        fragment.getMapAsync(this)
        if(intent.extras!=null){
            if(intent.extras!!.containsKey("ADDRESS_KEY")){
                // Without this key the list stays empty, so the title keeps the blank text set
                // above and no pin is drawn.
                addresses = intent.extras!!.getParcelableArrayList("ADDRESS_KEY")
                viewModel.addresses = addresses
                tvTitle.text =viewModel.getTitle(this)
            }
            // binds the view model to data binding variable id 16
            binding.setVariable(16,viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
        viewModel.clear()
    }

    private val viewModel = AddressListViewModel()
    companion object {}

    override fun onMapLoaded() {
        addMarkers()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        // Adding pins waits for the map to finish loading, while the camera jump below happens at
        // once.
        googleMap!!.setOnMapLoadedCallback(this)
        googleMap.setInfoWindowAdapter(this)
        moveCameraToFirst()
    }

    override fun getInfoContents(marker: Marker?): View {
        return View(this)
    }

    override fun getInfoWindow(marker: Marker?): View? {
        // A fresh layout is inflated on each call and returned as the whole window, so the default
        // frame is not drawn.
        val infoContainer = LayoutInflater.from(this).inflate(R.layout.info_window_marker,null,false)
        marker?.let{
            // The tag holds the address name that addMarkers stored.
            val title = marker.tag as String
            val tvInfo : PingoTextView = infoContainer.findViewById(ViewIds.tvInfo)
            tvInfo.text = title
        }
        return infoContainer
    }



    private fun addMarkers(){
        if(viewModel.addresses.isNotEmpty()&&map!=null){
            val builder = LatLngBounds.Builder()
            val markerHeight = resources.getDimensionPixelSize(R.dimen.marker_height)
            // One marker view is inflated and reused, with its number label hidden. Each loop pass
            // renders it to a new bitmap at marker_height pixels, so every pin looks the same.
            val  viewHint = LayoutInflater.from(this).inflate(R.layout.layout_marker,null,false)
            val tvNumber = viewHint.findViewById<PingoTextView>(ViewIds.tvNumber)
            tvNumber.visibility = View.GONE
            val imvPin  = viewHint.findViewById<ImageView>(ViewIds.imvPin)
            imvPin.setImageDrawable(getDrawable(R.drawable.ic_pin_location))
            for (addressModel in viewModel.addresses) {
                val marker = map!!.addMarker(MarkerOptions()
                    .position(addressModel!!.latLng)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.createBitmapFromView(viewHint, markerHeight))))
                marker.tag = addressModel.name
                builder.include(marker.position)
            }
            // With several addresses the camera animates to a box enclosing all pins, with 150 px
            // padding; with exactly one, it moves to that point at zoom 13.
            if(viewModel.addresses.size>1){
                val bounds = builder.build()
                map!!.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,150))
            }
            else{
                map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.addresses[0].latLng,13f))
            }
        }
    }

    /**
     * Puts the camera on the first address at zoom 13 before any pins exist; addMarkers may refit
     * it later.
     */
    private fun moveCameraToFirst(){
        if(viewModel.addresses.isNotEmpty()&&map!=null){
            map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.addresses[0].latLng,13f))
        }
    }

    private fun registerReceiver(){
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("APPLIED_JOB_VIA_CV_ACTION"))
    }
    private fun unregisterReceiver(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

}
