/*
 * Shows a searchable, pull-to-refresh list of companies, with actions to follow a company or open
 * its details. Every load goes through loadCompanies, which turns the search text into a filter
 * string and fetches with the stored token. Edits to the search field are debounced through a
 * Handler before the refresh runnable runs. Local broadcasts reload the list at once on login or
 * logout, while a refresh broadcast only sets refreshPending, which onResume consumes. Following a
 * company needs a token; without one, a login confirmation dialog is shown.
 */
package com.elnodex.pingovc.view.ui.main.company

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.customview.PingoEditText
import com.elnodex.pingovc.helper.ActivityNavigator
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.CompanyModel
import com.elnodex.pingovc.adapter.CompanyAdapter
import com.elnodex.pingovc.view.ui.BaseFragment
import com.elnodex.pingovc.viewmodel.CompanyRepository
import jobz.mainactivity.R

class CompanyFragment : BaseFragment(), CompanyAdapter.OnCompanyActionListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    lateinit var viewModel: CompanyRepository

    val companyAdapter = CompanyAdapter()
    private val handler = Handler()
    private val debounceRunnable = CompanyRefreshRunnable(this)
    private val actionReceiver = CompanyRefreshReceiver(this)
    /**
     * Set by the refresh broadcast and cleared in onResume after the reload starts.
     */
    private var refreshPending = false

    /**
     * Each getter searches the view again on every access, and the non-null cast throws while the
     * fragment has no view.
     */
    private val imvRight get() = findCachedView(R.id.imvRight) as ImageView
    private val imvLeftMenu get() = findCachedView(R.id.imvLeftMenu) as ImageView
    private val edtSearch get() = findCachedView(R.id.edtSearch) as PingoEditText
    private val imvCloseSearch get() = findCachedView(R.id.imvCloseSearch) as ImageView
    private val swipeRefreshLayout get() = findCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout
    private val rvCompany get() = findCachedView(R.id.rvCompany) as RecyclerView

    /**
     * Does no caching: it searches the current root view each time and returns null when there is
     * none.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate layout for this fragment
        val view = inflater.inflate(R.layout.fragment_company, container, false)
        viewModel = CompanyRepository(view.context)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver is registered here and unregistered in onDestroyView.
        registerReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
        viewModel.clear()
    }

    override fun onFollowClicked(company: CompanyModel) {
        handleCompanyClick(company)
    }

    override fun onCompanyClicked(company: CompanyModel) {
        ActivityNavigator.openCompanyDetails(activity!!, company.id)
    }

    override fun initData() {
        imvRight.setOnClickListener(SearchOpenListener(this))
        imvLeftMenu.setOnClickListener(CompanyMenuClickListener(this))
        edtSearch.addTextChangedListener(SearchTextWatcher(this))
        imvCloseSearch.setOnClickListener(SearchCloseListener(this))
    }

    override fun initViews() {
        swipeRefreshLayout.setOnRefreshListener(this)
        rvCompany.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        companyAdapter.setListener(this)
        rvCompany.adapter = companyAdapter
        swipeRefreshLayout.isRefreshing = true
        loadCompanies()
    }


    fun scrollToTop() {
        rvCompany.smoothScrollToPosition(0)
    }

    override fun onRefresh() {
        loadCompanies()
    }

    /**
     * Cancels any pending run before posting, so three keystrokes 200 ms apart produce one run,
     * 500 ms after the last.
     */
    fun scheduleSearch() {
        // Bắt đầu lại bộ đếm thời gian debounce
        handler.removeCallbacks(debounceRunnable)
        handler.postDelayed(debounceRunnable, 500) // chờ 500ms
    }

    /**
     * Xử lý hành động nhận được từ Broadcast Receiver
     */
    fun handleAction(intent: Intent?) {
        // A null intent or action becomes an empty string and matches no branch.
        when (intent?.action ?: "") {

            "LOGOUT_ACTION", "LOGIN_ACTION" -> {
                loadCompanies()
            }

            "REFRESH_COMPANY_LIST_ACTION" -> {
                // Deferred rather than loaded now, so a fragment that is not showing reloads the
                // next time it resumes.
                refreshPending = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the load is started, so one broadcast causes one reload.
        if (refreshPending) {
            loadCompanies()
            refreshPending = false
        }
    }

    override fun onDestroyView() {
        unregisterReceiver()
        super.onDestroyView()
    }

    override fun clearViews() {
    }

    private fun handleCompanyClick(model: CompanyModel) {
        val accessToken = PreferenceStore.getToken(activity!!)
        // A null or empty token prompts for login; otherwise a loading indicator is shown and the
        // follow request goes out with this model.
        if (accessToken.isNullOrEmpty()) {
            showLoginDialog()
        } else {
            showLoading()
            viewModel.followCompany(model, accessToken, CompanyFollowCallback(this, model))
        }
    }

    /**
     * Hiển thị dialog xác nhận đăng nhập.
     */
    private fun showLoginDialog() {
        // The message reaches the dialog through its arguments, and agreeing is handled by
        // CompanyDialogListener.
        val dialog = ConfirmDialog()
        val bundle = Bundle().apply {
            putString("MESSAGE_KEY", getString(R.string.msg_confirm_login))
        }
        dialog.arguments = bundle
        dialog.setListener(CompanyDialogListener(this))
        dialog.show(childFragmentManager, "")
    }

    /**
     * Tải dữ liệu danh sách công ty.
     */
    fun loadCompanies() {
        // Skipped when detached, because the token lookup needs the activity.
        if (activity == null) return
        val search = buildSearchQuery()
        // The token may be null or empty and is passed on unchanged.
        val accessToken = PreferenceStore.getToken(activity!!)
        swipeRefreshLayout.isRefreshing = true
        viewModel.fetchCompanies(
            CompanyListCallback(this),
            search, accessToken
        )
    }

    /**
     * Xây dựng chuỗi truy vấn tìm kiếm dựa trên nội dung trong ô tìm kiếm.
     */
    private fun buildSearchQuery(): String {
        // Example: the text a"b gives {"where" : {"name": {"like": "a\"b", "options":"i"}}}, and
        // an empty field gives "".
        val query = edtSearch.text.toString().trim()
        return if (query.isNotEmpty()) {
            // Backslashes are escaped first; otherwise the backslashes added for quotes would be
            // doubled too.
            val escapedQuery = query.replace("\\", "\\\\").replace("\"", "\\\"")
            val param = "\"name\": {\"like\": \"$escapedQuery\", \"options\":\"i\"}"
            "{\"where\" : {$param}}"
        } else {
            ""
        }
    }

    /**
     * Đăng ký Broadcast Receiver để lắng nghe các hành động cụ thể.
     */
    private fun registerReceiver() {
        if (activity == null) return
        val intentFilter = IntentFilter("LOGOUT_ACTION").apply {
            addAction("LOGIN_ACTION") // Thêm hành động khi đăng nhập
            addAction("REFRESH_COMPANY_LIST_ACTION") // Thêm hành động làm mới danh sách công ty
        }
        // Listens through the activity's LocalBroadcastManager for the three actions that
        // handleAction branches on.
        LocalBroadcastManager.getInstance(activity!!)
            .registerReceiver(actionReceiver, intentFilter)
    }

    private fun unregisterReceiver() {
        // Also called from onDestroy, and skipped when the fragment is no longer attached.
        if (activity == null) return
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(actionReceiver)
    }
}
