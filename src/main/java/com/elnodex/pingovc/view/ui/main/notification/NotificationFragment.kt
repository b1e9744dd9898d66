package com.elnodex.pingovc.view.ui.main.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.adapter.NotificationAdapter
import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.helper.ActivityNavigator
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.NotificationModel
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.view.ui.BaseFragment
import com.elnodex.pingovc.view.ui.main.MainActivity
import com.elnodex.pingovc.viewmodel.NotificationsViewModel
import jobz.mainactivity.R

class NotificationFragment : BaseFragment(), NotificationAdapter.NotificationListener {
    lateinit var viewModel: NotificationsViewModel
    private val receiver = NotificationReceiver(this)
    var adapter = NotificationAdapter()

    /**
     * Runs after a successful delete: drops the adapter's selected items from the list, clears the
     * selection and leaves edit mode. If the fragment is already gone, getInstance() returns null
     * and nothing is touched.
     */
    private class MarkAllReadObserver(frg: NotificationFragment) : ResultObserver<BaseResponse>(frg, listenError = true) {
        override fun onResponseCompleted(response: BaseResponse) {
            val instance = getInstance() ?: return
            val adp = instance.adapter
            instance.viewModel.notifications2.removeAll(adp.getSelectedItems())
            adp.clearSelectedItems()
            adp.multiSelect = false
            instance.setEditMode(false)
            instance.updateEmptyView()
            instance.hideLoading()
        }
    }

    /**
     * The item is flagged as read only once the server confirms, so a failed request leaves it
     * unread.
     */
    private class MarkReadObserver(frg: NotificationFragment, val item : NotificationModel)
        : ResultObserver<BaseResponse>(frg, listenError = true) {
        override fun onResponseCompleted(response: BaseResponse) {
            getInstance()?.hideLoading()
            item.readed = true
        }
    }

    /**
     * Replaces the whole list with the server data. The spinner is stopped on both success and
     * error, so pull-to-refresh never keeps spinning.
     */
    private class NotificationListObserver(frg: NotificationFragment) : ResultObserver<ListNotificationResponse>(frg, listenError = true) {
        override fun onResponseCompleted(response: ListNotificationResponse) {
            val instance = getInstance() ?: return
            instance.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
            val adp = instance.adapter
            instance.viewModel.notifications2 = response.data
            adp.setNotifications(instance.viewModel.notifications2)
            instance.updateEmptyView()
        }

        override fun onResponseError(error: String, frg: NotificationFragment) {
            // The base error handling runs first, then the spinner is stopped if the fragment
            // still exists.
            super.onResponseError(error, frg)
            val instance = getInstance() ?: return
            instance.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
        }
    }

    private class ConfirmDeleteListener(val fragment: NotificationFragment, val items : ArrayList<NotificationModel>) : ConfirmDialog.ConfirmDialogListener {
        override fun onAccept() {
            fragment.deleteNotifications(items)
        }
    }

    // Reacts to the local login, logout and profile update broadcasts
    private class NotificationReceiver(val fragment: NotificationFragment) : BroadcastReceiver(){
        override fun onReceive(arg0: Context?, intent: Intent?) {
            fragment.handleBroadcast(intent)
        }
    }

    private class OpenMainMenuClickListener(val fragment: NotificationFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            (fragment.activity as? MainActivity)?.openMenu()
        }
    }

    private class SelectAllClickListener(val fragment: NotificationFragment): View.OnClickListener {
        override fun onClick(v: View) {
            val adp = fragment.adapter
            // If everything is already selected this clears the selection, otherwise it selects
            // all. The label then reflects the new state.
            adp.selectAll(!adp.areAllSelected())
            fragment.requireView().findViewById<PingoTextView>(ViewIds.tvSelectAll).text = if(adp.areAllSelected()) fragment.getString(R.string.un_selected) else fragment.getString(R.string.select_all)
        }
    }

    private class ToggleLocationClickListener(val fragment: NotificationFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.setEditMode(!fragment.adapter.multiSelect)
        }
    }

    private class DeleteSelectedClickListener(val fragment: NotificationFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            val selectedID = fragment.adapter.getSelectedItems()
            // With nothing selected, a warning is shown and no confirmation dialog opens.
            if(selectedID.isEmpty()){
                fragment.showWarning("", fragment.getString(R.string.msg_no_notification_selected))
                return
            }
            fragment.confirmDelete(selectedID)
        }
    }

    private class RefreshListener(val fragment: NotificationFragment) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            fragment.loadNotifications()
        }
    }

    /**
     * A null intent or action maps to "", which matches no branch, so the broadcast is ignored.
     */
    private fun handleBroadcast(intent: Intent?) {
        when(intent?.action ?: ""){
            "LOGIN_ACTION", "UPDATE_PROFILE_ACTION" ->{
                loadNotifications()
            }
            "LOGOUT_ACTION" ->{
                // The view model and the adapter are both cleared, so neither keeps showing the
                // previous account's items.
                viewModel.setNotifications(arrayListOf())
                adapter.setNotifications(arrayListOf())
                setEditMode(false)
                // Shows the login prompt rather than the "no notifications" text, because the list
                // is empty due to logout.
                requireView().findViewById<PingoTextView>(ViewIds.tvNoData).visibility = View.VISIBLE
                requireView().findViewById<PingoTextView>(ViewIds.tvNoData).text = getString(R.string.msg_require_login_notification)
            }
        }
    }

    override fun onNotificationClick(notification: NotificationModel) {
        // In multi-select mode a tap only refreshes the Select-all label. It neither marks the
        // item read nor navigates.
        if(adapter.multiSelect){
            requireView().findViewById<PingoTextView>(ViewIds.tvSelectAll).text = if(adapter.areAllSelected()) getString(R.string.un_selected) else getString(R.string.select_all)
            return
        }
        // The read request is sent before navigating and does not block it. Items that are neither
        // job nor company are only marked read.
        if(!notification.readed) {
            readNotification(notification)
        }
        if (activity == null) return
        if(notification.isJob())
            ActivityNavigator.openJobDetails(activity!!, "", jobID = notification.notificationableId)
        else if(notification.isCompany())
            ActivityNavigator.openCompanyDetails(activity!!, companyID = notification.notificationableId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_notification, container, false)
        // viewModel is lateinit and is created here, so code that uses it before the view is
        // created throws.
        viewModel = NotificationsViewModel(v.context)
        return v
    }

    override fun initData() {
        requireView().findViewById<PingoTextView>(ViewIds.tvSelectAll).setOnClickListener(SelectAllClickListener(this))
        requireView().findViewById<ImageView>(ViewIds.imvLeftMenu).setOnClickListener(OpenMainMenuClickListener(this))
        requireView().findViewById<ImageView>(ViewIds.imvRight).setOnClickListener(ToggleLocationClickListener(this))
        requireView().findViewById<PingoTextView>(ViewIds.tvDelete).setOnClickListener(DeleteSelectedClickListener(this))
    }

    override fun initViews() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener(RefreshListener(this))
        requireView().findViewById<RecyclerView>(ViewIds.rvNotification).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter.setListener(this)
        requireView().findViewById<RecyclerView>(ViewIds.rvNotification).adapter = adapter
        // Registered here but unregistered in onDestroy, so broadcasts can still arrive between
        // onDestroyView and onDestroy.
        registerReceiver()
        if (activity != null) {
            // Without a token nothing is requested, and the login-required message is shown
            // instead.
            if(PreferenceStore.getToken(activity!!).isEmpty()){
                requireView().findViewById<PingoTextView>(ViewIds.tvNoData).visibility = View.VISIBLE
                requireView().findViewById<PingoTextView>(ViewIds.tvNoData).text = getString(R.string.msg_require_login_notification)
            } else {
                loadNotifications()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun deleteNotifications(items : ArrayList<NotificationModel>){
        if (activity == null) return
        val token = PreferenceStore.getToken(activity!!)
        // A blank token counts as logged out, so the login dialog is shown instead of a request.
        if (token.isBlank()) {
            (activity as BaseActivity).showConfirmLoginDialog()
            return
        }

        showLoading()
        // The observer's success path removes the selected items locally, so the list is not
        // reloaded after a delete.
        viewModel.deleteNotifications2(
            token,
            items,
            MarkAllReadObserver(this)
        )
    }

    private fun setEditMode(isEdit : Boolean){
        adapter.multiSelect = isEdit
        // The right icon becomes cancel while editing, and the same button toggles edit mode back
        // off.
        requireView().findViewById<ImageView>(ViewIds.imvRight).setImageResource(if(isEdit) R.drawable.ic_cancel else R.drawable.ic_edit)
        requireView().findViewById<LinearLayout>(ViewIds.layoutBottom).visibility = if(isEdit) View.VISIBLE else View.GONE
    }

    private fun readNotification(item : NotificationModel){
        if (activity == null) return
        val token = PreferenceStore.getToken(activity!!)
        // An empty token opens the login dialog, so the item stays unread.
        if (token.isEmpty()) {
            (activity as BaseActivity).showConfirmLoginDialog()
            return
        }

        showLoading()
        viewModel.markNotificationRead(
            token,
            item.id,
            MarkReadObserver(this, item)
        )
    }

    private fun confirmDelete(items : ArrayList<NotificationModel>) {
        val confirmDeleteDialog = ConfirmDialog()
        val args = Bundle()
        // The dialog text is passed under "MESSAGE_KEY". The delete runs only through
        // ConfirmDeleteListener.onAccept.
        args.putString("MESSAGE_KEY", getString(R.string.msg_confirm_delete_notifications))
        confirmDeleteDialog.arguments = args
        confirmDeleteDialog.setListener(ConfirmDeleteListener(this, items))
        confirmDeleteDialog.show(childFragmentManager, "")
    }

    private fun loadNotifications() {
        if (activity == null) return
        val token = PreferenceStore.getToken(activity!!)
        if (token.isEmpty()) {
            // The spinner is reset here because a swipe has already turned it on before this check
            // runs.
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
            (activity as BaseActivity).showConfirmLoginDialog()
            return
        }

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = true
        viewModel.loadNotifications(token, NotificationListObserver(this))
    }

    private fun registerReceiver() {
        if (activity == null) return
        // One filter covers all three actions handled in handleBroadcast. Adding an action there
        // also needs an addAction here.
        val iF = IntentFilter("LOGIN_ACTION")
        with(iF) {
            addAction("LOGOUT_ACTION")
            addAction("UPDATE_PROFILE_ACTION")
        }
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(receiver, iF)
    }

    private fun unregisterReceiver(){
        if (activity == null) return
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(receiver)
    }

    private fun updateEmptyView() {
        if (activity == null) return
        // An empty list shows the "no notifications" text. Any items hide it.
        if (viewModel.notifications2.size == 0) {
            requireView().findViewById<PingoTextView>(ViewIds.tvNoData).text = getString(R.string.msg_no_notification)
            requireView().findViewById<PingoTextView>(ViewIds.tvNoData).visibility = View.VISIBLE
        } else
            requireView().findViewById<PingoTextView>(ViewIds.tvNoData).visibility = View.GONE
    }
}
