/*
 * Shows a vertical, swipe-refreshable list of jobs, using a JobAdapter filled from jobListVM.jobs.
 * Job clicks and item actions are passed to the parent JobsFragment, and the map button asks that
 * parent to show the map. Refresh requests go to the optional listener, whose interface also
 * declares load-more requests. initViews wires the RecyclerView, its scroll listener and the
 * refresh layout, then calls updateEmptyState, so jobListVM must already be assigned. The hide and
 * scroll helpers check that the view exists first, so they are harmless after the view is gone.
 */
package com.elnodex.pingovc.view.ui.main.job

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.adapter.JobAdapter
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.model.JobModel
import com.elnodex.pingovc.view.ui.BaseFragment
import com.elnodex.pingovc.viewmodel.JobsViewModel
import jobz.mainactivity.R

/**
 * Hosted by JobsFragment, which receives job clicks and actions; refreshes go to the listener.
 */
class JobListFragment: BaseFragment(), JobAdapter.JobListener , SwipeRefreshLayout.OnRefreshListener{
    /**
     * False whenever the parent is not a JobsFragment.
     */
    fun isParentReady():Boolean{
        // Asks the parent whether a reload is pending.
        return if(parentFragment is JobsFragment){
            (parentFragment as JobsFragment).isPendingReload()
        } else
            false
    }
    /**
     * lateinit, so it must be set before initViews or updateEmptyState read jobs, or the read
     * throws.
     */
    lateinit var jobListVM: JobsViewModel
    override fun onJobClick(job: JobModel,position: Int) {
       if(parentFragment is JobsFragment){
           (parentFragment as JobsFragment).openJobDetails(job,position)
       }
    }

    override fun onJobAction(job: JobModel) {
        if(parentFragment is JobsFragment){
            (parentFragment as JobsFragment).showJobActions(job)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_job_list,container,false)
    }

    override fun initData() {
        requireView().findViewById<ImageView>(ViewIds.imvMapAction).setOnClickListener(
            MapActionClickListener(this))
    }

    override fun initViews() {
        val layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        requireView().findViewById<RecyclerView>(ViewIds.rvJobList).layoutManager = layoutManager
        // The scroll listener shares this layout manager, so it can read positions for the visible
        // rows.
        requireView().findViewById<RecyclerView>(ViewIds.rvJobList).addOnScrollListener(LoadMoreScrollListener(this,layoutManager))
        adapter.setListener(this)
        requireView().findViewById<RecyclerView>(ViewIds.rvJobList).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener(this)
        updateEmptyState()
    }
    /**
     * The adapter belongs to the fragment rather than to its view, so each view rebuild reattaches
     * the same adapter and its jobs.
     */
    val adapter = JobAdapter()
    override fun onRefresh() {
       // With no listener set, a pull to refresh does nothing, and the spinner stays until
       // hideRefresh runs.
       if(listener!=null){
           listener!!.onRefreshRequested()
       }
    }
    fun hideLoadMore(){
        // view is null before onCreateView and after onDestroyView, and the check keeps
        // requireView from throwing.
        if(view?.findViewById<ProgressBar>(ViewIds.progressBarLoadMore)!=null){
            requireView().findViewById<ProgressBar>(ViewIds.progressBarLoadMore).visibility = View.GONE
        }
    }
    fun hideRefresh(){
        if(view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!=null){
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
        }
    }
    fun scrollToTop(){
        if(view?.findViewById<RecyclerView>(ViewIds.rvJobList)!=null){
            requireView().findViewById<RecyclerView>(ViewIds.rvJobList).smoothScrollToPosition(0)
        }
    }
    fun updateEmptyState(){
        // Every update also ends the pull-to-refresh spinner.
        hideRefresh()
        if(view?.findViewById<PingoTextView>(ViewIds.tvNoDataJobList)!=null){
            // The placeholder is shown exactly when the view model holds no jobs.
            requireView().findViewById<PingoTextView>(ViewIds.tvNoDataJobList).visibility = if(jobListVM.jobs.size>0) View.GONE else View.VISIBLE
        }
        // Nothing to bind while both the adapter and the view model are empty
        if(adapter.itemCount==0 ){
           // If the adapter still holds 5 stale rows and the model is now empty, the early return
           // is skipped, so setJobs still replaces them.
           if(jobListVM.jobs.isEmpty()){
               return
           }
        }
        adapter.setJobs(jobListVM.jobs)

    }
    var listener:Listener? = null
    /**
     * Implemented by whatever loads the jobs; this fragment only forwards the requests.
     */
    interface Listener{
        fun onLoadMoreRequested()
        fun onRefreshRequested()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {
    }
}
