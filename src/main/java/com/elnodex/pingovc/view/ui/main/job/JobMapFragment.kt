/*
 * Shows jobs on a Google Map together with a job list whose height collapses to zero or expands to
 * half the screen root. initViews sets up the list and requests the map asynchronously. onMapReady
 * then registers this fragment as every map listener, moves the camera to the parent's location
 * and calls refreshMarkers, which loads the view model's top jobs into the adapter and adds one
 * tagged marker per job address. Marker taps scroll and expand the list, and info-window taps,
 * list taps and camera-idle centers are forwarded to a parent JobsFragment. Location permission
 * state decides whether the custom my-location button or the map's own location layer is shown.
 */
package com.elnodex.pingovc.view.ui.main.job

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.adapter.JobAdapter
import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.helper.PermissionHelper
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.JobModel
import com.elnodex.pingovc.util.AppUtils
import com.elnodex.pingovc.view.ui.BaseFragment
import com.elnodex.pingovc.viewmodel.JobsViewModel
import jobz.mainactivity.R

/**
 * JobMapFragment
 *
 */
class JobMapFragment : BaseFragment(), JobAdapter.JobListener, OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
    GoogleMap.InfoWindowAdapter, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnInfoWindowClickListener {

    /**
     * Assigned in onCreateView, so any use before that throws because the property is lateinit.
     */
    lateinit var viewDataBinding: ViewDataBinding
    /**
     * Stays null until onMapReady runs, which is why most map calls go through safe calls.
     */
    var googleMap: GoogleMap? = null
    /**
     * Every marker added by addMarker, kept so clearMarkers can remove them from the map before a
     * refresh.
     */
    private val markers: ArrayList<Marker> = ArrayList()
    /**
     * The single adapter instance is shared by the list, the marker lookups (indexOfJob) and the
     * parent via getJobAdapter.
     */
    private val jobAdapter: JobAdapter = JobAdapter()
    /**
     * Never assigned here, so it must be set from outside before refreshMarkers or
     * updateChatStatus runs, or the lateinit access throws.
     */
    lateinit var jobListVM: JobsViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_job_map,
            container, false
        )
        return viewDataBinding.root
    }

    /**
     * setup map callbacks
     */
    fun setupMap() {
        // Registers the same listeners as onMapReady, so it only has an effect once googleMap is
        // non-null.
        googleMap?.setOnCameraIdleListener(this)
        googleMap?.setInfoWindowAdapter(this)
        googleMap?.setOnMarkerClickListener(this)
        val activity = activity ?: return
        if (PermissionHelper.hasFineLocation(activity)) {
            googleMap?.isMyLocationEnabled = true
        }
        // Runs even without a map, but requestLastLocation itself does nothing unless fine
        // location is granted.
        requestLastLocation()
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        // Re-checks permission on every resume, so a permission granted while paused hides the
        // custom button and turns on the map's location layer.
        val btnMyLocation = viewDataBinding.root.findViewById<ImageButton>(ViewIds.btnMyLocation)
        if (PermissionHelper.hasFineLocation(activity)) {
            btnMyLocation.visibility = View.GONE
            googleMap?.isMyLocationEnabled = true
        } else {
            btnMyLocation.visibility = View.VISIBLE
        }
    }

    /**
     * Permission is checked through PermissionHelper rather than a direct platform check, so the
     * lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap?) {
        val activity = activity ?: return
        googleMap = map
        googleMap?.apply {
            setOnCameraIdleListener(this@JobMapFragment)
            setInfoWindowAdapter(this@JobMapFragment)
            setOnMarkerClickListener(this@JobMapFragment)
            setOnMyLocationButtonClickListener(this@JobMapFragment)
            setOnInfoWindowClickListener(this@JobMapFragment)

            // The location layer is enabled only when permission is already held, which avoids a
            // security exception from the map.
            if (PermissionHelper.hasFineLocation(activity)) {
                isMyLocationEnabled = true
            }

            (parentFragment as? JobsFragment)?.let { f ->
                var currentLatLng: LatLng? = f.getCurrentLocation()
                // With a known location from the parent, the camera moves there and markers are
                // drawn at once; otherwise the device's last known location is requested. If the
                // parent is not a JobsFragment, neither step runs.
                if (currentLatLng != null) {
                    moveCamera(currentLatLng)
                    refreshMarkers()
                } else {
                    requestLastLocation()
                }
            }
        }
    }

    /**
     * move camera to specific position location
     */
    fun moveCamera(position: LatLng) {
        // Does nothing before onMapReady has stored the map; the zoom level is fixed, so every
        // call replaces both the position and the zoom.
        googleMap?.let { map ->
            val cameraUpdate = CameraUpdateFactory
                .newLatLngZoom(position, 15.9f)
            map.moveCamera(cameraUpdate)

        }
    }

    /**
     * update markers
     */
    fun refreshMarkers() {
        // When both lists are empty the method returns before clearMarkers, so any markers already
        // drawn stay on the map.
        if (jobAdapter.getJobs().isEmpty() && jobListVM.getHiddenJobs().isEmpty()) {
            return
        }

        clearMarkers()
        if (view?.findViewById<TextView>(ViewIds.tvNoData) != null) {
            val rvLayoutParams: ViewGroup.LayoutParams = viewDataBinding.root.findViewById<RecyclerView>(
                ViewIds.rvMapJob).layoutParams
            // The no-data text is hidden when hidden jobs exist or the list is collapsed (height 0
            // from initViews or setListExpanded(false)). It is shown only for an expanded list
            // with no hidden jobs.
            viewDataBinding.root.findViewById<TextView>(ViewIds.tvNoData)
                .visibility = if (jobListVM.getHiddenJobs().size > 0 || rvLayoutParams.height == 0) View.GONE else View.VISIBLE

        }

        // The adapter and the markers receive the same list in the same order, so a marker's icon
        // number matches the job's place in the list.
        jobAdapter.setJobs(jobListVM.getTopHiddenJobs())
        addMarkers(jobListVM.getTopHiddenJobs())
    }

    /**
     * setup marker for each job
     */
    private fun addMarkers(jobs: ArrayList<JobModel>) {
        //Add markers to map
        val totalCont = jobs.size - 1
        // For an empty list, totalCont is -1 and 0..-1 is an empty range, so no marker is added.
        for (counter in 0..totalCont) {
            val job = jobs[counter]
            addMarker(job, counter)
        }
    }

    /**
     * get the marker icon for the given job index
     */
    private fun getMarkerIcon(i: Int): Int {
        // Indexes 0 to 8 get their own icons, and every later index shares the last one; for
        // example, index 12 gets ic_marker_10.
        return when (i) {
            0 -> R.drawable.ic_marker_1
            1 -> R.drawable.ic_marker_2
            2 -> R.drawable.ic_marker_3
            3 -> R.drawable.ic_marker_4
            4 -> R.drawable.ic_marker_5
            5 -> R.drawable.ic_marker_6
            6 -> R.drawable.ic_marker_7
            7 -> R.drawable.ic_marker_8
            8 -> R.drawable.ic_marker_9
            else -> R.drawable.ic_marker_10
        }
    }

    /**
     * add marker for jobModel
     */
    private fun addMarker(jobModel: JobModel, position: Int) {
        // Skips the job when the fragment is detached, the map is not ready or the job has no
        // addresses.
        if (!isAdded) {
            return
        }
        if (googleMap == null) {
            return
        }
        if (jobModel.addresses.isEmpty()) {
            return
        }
        googleMap?.let { map ->
            for (address in jobModel.addresses) {
                if (address != null) {
                    val latLng = address.getLatLng()
                    // A job with three non-null addresses gets three markers, all with the same
                    // icon and the same tag.
                    val marker = map.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .draggable(false)
                            .icon(BitmapDescriptorFactory.fromResource(getMarkerIcon(position)))
                    )
                    // The tag is later cast back to JobModel in onMarkerClick, onInfoWindowClick
                    // and getInfoWindow.
                    marker.tag = jobModel
                    markers.add(marker)
                }
            }

        }
    }

    /**
     * request last location from fused location provider once
     */
    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        val activity = activity ?: return
        if (PermissionHelper.hasFineLocation(activity)) {
            // Reads only the cached last location once, with no continuous updates; the result
            // goes to LocationCompleteListener together with this fragment.
            LocationServices.getFusedLocationProviderClient(activity).lastLocation.addOnCompleteListener(
                LocationCompleteListener(this)
            )
        }
    }

    /**
     * remove all markers from map
     */
    private fun clearMarkers() {
        if (markers.size > 0) {
            for (marker in markers) {
                marker.remove()
            }
        }
        // Removing the markers from the map and then emptying the list keeps the list and the map
        // in step for the next addMarkers pass.
        markers.clear()
    }


    /**
     * initialize datas
     *
     */
    override fun initData() {

        // Each listener object receives this fragment so it can call back into its public methods,
        // such as setListExpanded or openAppSettings.
        viewDataBinding.root.findViewById<FrameLayout>(ViewIds.layoutJobListTitle)
            .setOnTouchListener(MapTouchListener(this))
        viewDataBinding.root.findViewById<ImageView>(ViewIds.imvListAction)
            .setOnClickListener(CloseFilterClickListener(this))
        (viewDataBinding.root.findViewById<ImageView>(ViewIds.btnChatStatus))
            .setOnClickListener(ToggleFilterClickListener(this))
        (viewDataBinding.root.findViewById<TextView>(ViewIds.tvHint))
            .setOnClickListener(HintClickListener(this))
        (viewDataBinding.root.findViewById<ImageButton>(ViewIds.btnMyLocation))
            .setOnClickListener(RetryClickListener(this))
    }
    /**
     * initialize view
     *
     */
    override fun initViews() {
        // Position display is turned on so the numbered rows line up with the numbered marker
        // icons.
        jobAdapter.setListener(this)
        jobAdapter.setShowPosition(true)

        val context = requireActivity()
        viewDataBinding.root.findViewById<RecyclerView>(ViewIds.rvMapJob)
            .layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewDataBinding.root.findViewById<RecyclerView>(ViewIds.rvMapJob).adapter = jobAdapter

        val layoutParams = viewDataBinding.root.findViewById<RecyclerView>(ViewIds.rvMapJob).layoutParams
        // The list starts collapsed; refreshMarkers and setListExpanded both treat height 0 as the
        // collapsed state.
        layoutParams.height  = 0
        viewDataBinding.root.findViewById<RecyclerView>(ViewIds.rvMapJob).layoutParams = layoutParams

        // The cast is not null-safe, so the layout must contain a SupportMapFragment with id map.
        // getMapAsync later calls onMapReady on this fragment.
        val mapFragment = (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
        mapFragment.getMapAsync(this)

        updateMyLocation()
        updateChatStatus()
    }

    override fun onJobClick(job: JobModel, position: Int) {
        if (parentFragment is JobsFragment) {
            (parentFragment as JobsFragment).openJobDetails(job, position)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onInfoWindowClick(marker: Marker?) {
        if (marker == null) return

        // The cast relies on every marker being tagged in addMarker. indexOfJob may return a
        // negative index for a job no longer in the adapter, and that index is passed on
        // unchanged.
        val job = marker.tag as JobModel
        val index = jobAdapter.indexOfJob(job)
        if (parentFragment is JobsFragment) {
            (parentFragment as JobsFragment).openJobDetails(job, index)
        }
    }

    override fun onCameraIdle() {
        //Calculate view latlng bounds
        if (parentFragment is JobsFragment) {
            // This listener is only registered on a map that already exists, so googleMap is set
            // whenever it fires. The center of the visible bounds is sent to the parent as the new
            // search location.
            val center = googleMap!!.projection.visibleRegion.latLngBounds.center
            if (center != null)
                (parentFragment as JobsFragment).updateLocation(center)
        }
    }

    override fun getInfoContents(marker: Marker?): View? {
        // Because getInfoWindow always returns a view, the map uses that view as the whole window
        // and does not use this content view.
        return View(requireActivity())
    }

    override fun getInfoWindow(marker: Marker?): View? {
        val activity = requireActivity()
        // A new layout is inflated for every info window, and its text shows the title of the job
        // tagged on the marker.
        val mContents = LayoutInflater.from(activity).inflate(R.layout.info_window_marker, null, false)

        marker?.let { clickedMarker ->
            val job = clickedMarker.tag as JobModel
            mContents.findViewById<TextView>(ViewIds.tvInfo).text = job.title
        }
        return mContents
    }

    override fun onJobAction(job: JobModel) {
        if (parentFragment is JobsFragment) {
            (parentFragment as JobsFragment).showJobActions(job)
        }
    }

    fun updateChatStatus() {
        // Returns when there is no view or the layout lacks the chat button, so it is harmless to
        // call before the view exists.
        if (view?.findViewById<ImageView>(ViewIds.btnChatStatus) == null) {
            return
        }

        val activity = requireActivity()

        view!!.findViewById<ImageView>(ViewIds.btnChatStatus).visibility = jobListVM.getConfigVisibility()

        view!!.findViewById<ImageView>(ViewIds.btnChatStatus).setImageResource(jobListVM.getChatIconRes())
        view!!.findViewById<TextView>(ViewIds.tvHint).setText(jobListVM.getChatTextRes())
        view!!.findViewById<TextView>(ViewIds.tvHint).visibility = jobListVM.getVisibility(activity)


        // Exactly one of the two hint counters is incremented per call, depending on whether chat
        // is on.
        if (jobListVM.isChatOn()) {
            PreferenceStore.incrementVisibleChatHintStatus(activity)
        }
        if (!jobListVM.isChatOn()) {
            PreferenceStore.incrementInvisibleChatHintStatus(activity)
        }

    }
    /**
     * set list visibility
     */
    fun setListExpanded(isExpanded: Boolean) {
        val layoutParams = viewDataBinding.root.findViewById<RecyclerView>(ViewIds.rvMapJob).layoutParams
        val newHeight = if (isExpanded) {
            // Expanding uses half the root's measured height; for example, a root measured at 1600
            // px gives a list 800 px tall. Before the first layout pass the measured height is 0,
            // so the list stays collapsed.
            viewDataBinding.root.getMeasuredHeight() / 2
        } else {
            0
        }
        layoutParams.height = newHeight
        viewDataBinding.root.findViewById<RecyclerView>(ViewIds.rvMapJob).layoutParams = layoutParams
        viewDataBinding.root.findViewById<ImageView>(ViewIds.imvThreeDots)
            .visibility = if (isExpanded) View.GONE else View.VISIBLE
        viewDataBinding.root.findViewById<TextView>(ViewIds.tvBottomJobList)
            .visibility = if (isExpanded) View.GONE else View.VISIBLE
        viewDataBinding.root.findViewById<TextView>(ViewIds.tvCenterJobList)
            .visibility = if (isExpanded) View.VISIBLE else View.GONE
        viewDataBinding.root.findViewById<View>(ViewIds.divider)
            .visibility = if (isExpanded) View.VISIBLE else View.GONE
        // The no-data text appears only when the list is expanded and the adapter has no items.
        viewDataBinding.root.findViewById<TextView>(ViewIds.tvNoData)
            .visibility = if (isExpanded && jobAdapter.itemCount <= 0) View.VISIBLE else View.GONE
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        marker?.let { clickedMarker ->
            val job = clickedMarker.tag as JobModel
            val index = jobAdapter.indexOfJob(job)
            // A job not found in the adapter (negative index) leaves the list as it is but still
            // shows the marker's info window.
            if (index >= 0) {
                viewDataBinding.root.findViewById<RecyclerView>(ViewIds.rvMapJob)
                    .layoutManager?.scrollToPosition(index)
                //Set job list expanded
                setListExpanded(true)
            }

            clickedMarker.showInfoWindow()
        }
        // Returning true consumes the click, so the map skips its default camera move and info
        // window; that is why showInfoWindow is called by hand.
        return true //process event
    }

    override fun onMyLocationButtonClick(): Boolean {
        updateMyLocation()
        // Returning false lets the map center on the user's location after the permission and
        // settings checks.
        return false //Let the map run its default behavior
    }

    fun updateMyLocation() {
        val activity = activity ?: return
        // With permission granted, only the device location setting is checked. Without it, a
        // missing runtime permission is requested with code 0; otherwise the dialog pointing to
        // app settings is shown.
        if (PermissionHelper.hasFineLocation(activity)) {
            viewDataBinding.root.findViewById<ImageButton>(ViewIds.btnMyLocation)
                .visibility = View.GONE
            //Inform user if not enabled
            if (!AppUtils.isLocationEnabled(activity)) {
                AppUtils.checkLocationSettings(activity)
            }
        } else {
            viewDataBinding.root.findViewById<ImageButton>(ViewIds.btnMyLocation)
                .visibility = View.VISIBLE
            if (!PermissionHelper.hasFineLocationPermission(activity)) {
                PermissionHelper.requestFineLocationPermission(activity, 0)
            } else {
                showPermissionDialog()
            }
        }

    }

    /**
     * Show location permission dialog
     */
    private fun showPermissionDialog() {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        // ConfirmDialog reads its message under this key, and LocationDialogListener receives this
        // fragment so it can call openAppSettings.
        bundle.putString("MESSAGE_KEY", getString(R.string.msg_require_location_permission))
        dialog.setArguments(bundle)
        dialog.setListener(LocationDialogListener(this))
        dialog.show(fragmentManager, "")
    }

    /**
     * Send location permission settings intent
     */
    fun openAppSettings() {
        val activity = activity ?: return
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package-scheme URI built from this app's package name makes the intent open this app's
        // details screen, where location permission can be granted.
        val packageUri = Uri.fromParts("package", activity.packageName, null)
        intent.data = packageUri
        activity.startActivity(intent)
    }

    /**
     * Gives the parent the same adapter instance that drives the list and the marker lookups, so
     * changes to it show up here.
     */
    fun getJobAdapter(): JobAdapter {
        return jobAdapter
    }

}
