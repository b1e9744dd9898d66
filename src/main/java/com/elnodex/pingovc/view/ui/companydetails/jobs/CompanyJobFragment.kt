/*
 * Shows a company's jobs in a vertical list through a JobAdapter and handles the events of both
 * that adapter and the job options dialog. Clicking a job marks it read, redraws the list and
 * opens the job details. The action button opens JobMoreOptionDialog with this fragment as its
 * listener. Sharing opens a chooser and, for a logged-in user, also calls shareJob and broadcasts
 * a statistics refresh. Hiding and loading go through the repository with observers that call back
 * into this fragment, so they work only after onCreateView has created viewModel.
 */
package com.elnodex.pingovc.view.ui.companydetails.jobs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.adapter.JobAdapter
import com.elnodex.pingovc.customview.JobMoreOptionDialog
import com.elnodex.pingovc.helper.ActivityNavigator
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.CompanyModel
import com.elnodex.pingovc.model.JobModel
import com.elnodex.pingovc.view.ui.BaseFragment
import com.elnodex.pingovc.view.ui.companydetails.CompanyDetailsActivity
import com.elnodex.pingovc.viewmodel.JobRepository
import jobz.mainactivity.R

class CompanyJobFragment : BaseFragment(), JobAdapter.JobListener, JobMoreOptionDialog.JobOptionListener {

    /**
     * Created once per fragment instance, so it outlives view recreation; initViews attaches it to
     * each new RecyclerView.
     */
    internal val jobAdapter = JobAdapter()
    /**
     * Assigned in onCreateView; any handler or loadJobs call before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: JobRepository
    lateinit var viewDataBinding: ViewDataBinding
    var company: CompanyModel? = null

    companion object {
        // Static bridge: JobListObserver and MarkJobObserver reach the internal adapter through this.
        @JvmStatic fun getJobAdapter(fragment: CompanyJobFragment) = fragment.jobAdapter
    }

    override fun onShareJob(job: JobModel) {
        // An empty shareURL does nothing at all: no chooser, no server call and no broadcast.
        if (job.shareURL.isNotEmpty()) {
            shareText(job.shareURL)
            // activity!! throws if the fragment is detached when the share event arrives.
            if (PreferenceStore.isLoggedIn(activity!!)) {
                viewModel.shareJob(job.alias, PreferenceStore.getToken(activity!!), NoOpObserver())
                context?.let {
                    // Sent right after shareJob is called, without waiting for its observer.
                    LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("REFRESH_USER_STATISTICS_ACTION"))
                }
            }
        }
    }

    /**
     * Hiding goes through shareJobById, which calls hideJob for the job's id.
     */
    override fun onHideJob(job: JobModel) {
        shareJobById(job.id)
    }

    private fun shareJobById(id: String) {
        // A detached fragment ignores the hide request silently.
        if (activity == null) {
            return
        }
        // A guest is sent to the host's login dialog, which requires the host to be a
        // CompanyDetailsActivity.
        if (!PreferenceStore.isLoggedIn(activity!!)) {
            (activity as CompanyDetailsActivity).showConfirmLoginDialog()
            return
        }

        // Loading is shown before the request; the observer gets the job id along with the
        // fragment.
        showLoading()
        val token = PreferenceStore.getToken(activity!!)
        viewModel.hideJob(id, token, MarkJobObserver(this, id))
    }

    private fun shareText(text: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser asks the user to pick a sharing app each time.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.choose_one)))
    }

    override fun onJobAction(job: JobModel) {
        showJobOptions(job)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_job, container, false)
        // A new JobRepository is made each time the view is created; the previous one is cleared
        // here and the last one in onDestroy.
        if (::viewModel.isInitialized) {
            viewModel.clear()
        }
        viewModel = JobRepository(viewDataBinding.root.context)
        return viewDataBinding.root
    }

    override fun initData() {
    }

    override fun clearViews() {
    }

    override fun initViews() {
        // requireView throws if this runs before the view exists.
        requireView().findViewById<RecyclerView>(ViewIds.rvCompanyJob).layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
        jobAdapter.listener = this
        requireView().findViewById<RecyclerView>(ViewIds.rvCompanyJob).adapter = jobAdapter
    }

    private fun showJobOptions(job: JobModel) {
        val dialog = JobMoreOptionDialog()
        dialog.job = job
        dialog.listener = this
        // Uses the activity's platform fragmentManager with an empty tag.
        dialog.show(activity!!.fragmentManager, "")
    }


    override fun onJobClick(job: JobModel, position: Int) {
        // The job is marked read before the redraw so its row shows the new state; the position
        // argument is not used.
        job.markReadJob()
        jobAdapter.notifyDataSetChanged()
        ActivityNavigator.openJobDetails(activity, job.alias, "")

    }


    /**
     * Does nothing while detached; otherwise the token and company id go to fetchCompanyJobs.
     */
    fun loadJobs(companyId: String) {
        if (activity == null) {
            return
        }

        val token = PreferenceStore.getToken(activity!!)
        viewModel.fetchCompanyJobs(companyId, token, JobListObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the last repository, created by the most recent onCreateView.
        viewModel.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
