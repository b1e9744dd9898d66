/*
 * Shows the signed-in user's notifications in a pull-to-refresh list, where they can be opened,
 * marked read, multi-selected and deleted, and clears them on logout. The view model holds the
 * loaded list and the adapter holds what is shown; on logout both are emptied together. Local
 * broadcasts for login, logout and profile update either reload or clear the list. The receiver is
 * registered in initViews and unregistered in onDestroyView and onDestroy. Every server call reads
 * the token from PreferenceStore first and stops early without one, and results come back through
 * observer objects built with this fragment.
 */
package com.elnodex.pingovc.view.ui.main.notification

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
import com.elnodex.pingovc.viewmodel.NotificationsViewModel
import jobz.mainactivity.R

class NotificationFragment : BaseFragment(), NotificationAdapter.NotificationListener {
    lateinit var viewModel: NotificationsViewModel
    /**
     * Created once with the fragment, so the same instance that was registered is the one later
     * unregistered.
     */
    private val receiver = NotificationReceiver(this)
    var adapter = NotificationAdapter()

    fun handleBroadcast(intent: Intent?) {
        // A null intent or a null action becomes "", which matches no branch, so it is ignored.
        when(intent?.action ?: ""){
            "LOGIN_ACTION", "UPDATE_PROFILE_ACTION" ->{
                loadNotifications()
            }
            "LOGOUT_ACTION" ->{
                // Logout empties both lists, leaves edit mode and shows the login-required text in
                // place of the usual empty-list message.
                viewModel.setNotifications(arrayListOf())
                adapter.setNotifications(arrayListOf())
                setEditMode(false)
                requireView().findViewById<PingoTextView>(ViewIds.tvNoData).visibility = View.VISIBLE
                requireView().findViewById<PingoTextView>(ViewIds.tvNoData).text = getString(R.string.msg_require_login_notification)
            }
        }
    }

    override fun onNotificationClick(notification: NotificationModel) {
        // In multi-select mode a tap only refreshes the header label. It shows the un_selected
        // string once every item is selected and select_all otherwise, and nothing is opened or
        // marked read.
        if(adapter.multiSelect){
            requireView().findViewById<PingoTextView>(ViewIds.tvSelectAll).text = if(adapter.areAllSelected()) getString(R.string.un_selected) else getString(R.string.select_all)
            return
        }
        // Only unread items start the mark-read call, and navigation below goes ahead without
        // waiting for its result.
        if(!notification.readed) {
            readNotification(notification)
        }
        if (activity == null) return
        // A notification that is neither a job nor a company is marked read but opens nothing.
        if(notification.isJob())
            ActivityNavigator.openJobDetails(activity!!, "", notification.notificationableId)
        else if(notification.isCompany())
            ActivityNavigator.openCompanyDetails(activity!!, notification.notificationableId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_notification, container, false)
        // viewModel is lateinit and only exists after this runs, so no other method may use it
        // before onCreateView.
        viewModel = NotificationsViewModel(v.context)
        return v
    }

    override fun initData() {
        // Binds the header and bottom-bar buttons to listener objects that call back into this
        // fragment.
        requireView().findViewById<PingoTextView>(ViewIds.tvSelectAll).setOnClickListener(SelectAllClickListener(this))
        requireView().findViewById<ImageView>(ViewIds.imvLeftMenu).setOnClickListener(OpenMainMenuClickListener(this))
        requireView().findViewById<ImageView>(ViewIds.imvRight).setOnClickListener(ToggleEditModeClickListener(this))
        requireView().findViewById<PingoTextView>(ViewIds.tvDelete).setOnClickListener(DeleteSelectedClickListener(this))
    }

    override fun initViews() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener(RefreshListener(this))
        requireView().findViewById<RecyclerView>(ViewIds.rvNotification).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter.setListener(this)
        requireView().findViewById<RecyclerView>(ViewIds.rvNotification).adapter = adapter
        // Registered here and unregistered in onDestroyView, so broadcasts arrive only while the
        // view exists.
        registerReceiver()
        if (activity != null) {
            // Without a token the login message is shown and nothing is loaded; unlike
            // loadNotifications, no login dialog is raised here.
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
        // Repeats the unregister already done in onDestroyView, in case the view teardown ran
        // without an activity attached.
        unregisterReceiver()
    }

    override fun onDestroyView() {
        unregisterReceiver()
        super.onDestroyView()
    }

    override fun clearViews() {
    }

    /**
     * Returns null once the view has been destroyed, instead of throwing as requireView does.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun deleteNotifications(items : ArrayList<NotificationModel>){
        if (activity == null) return
        val token = PreferenceStore.getToken(activity!!)
        // Checks isBlank, so a token made only of whitespace also leads to the login prompt here,
        // while the other calls check only isEmpty.
        if (token.isBlank()) {
            (activity as BaseActivity).showConfirmLoginDialog()
            return
        }

        // The loading state is shown before the request, and MarkAllReadObserver handles the
        // delete result.
        showLoading()
        viewModel.deleteNotifications(
            token,
            items,
            MarkAllReadObserver(this)
        )
    }

    /**
     * Turns multi-select in the adapter on or off, and switches the right icon and bottom bar to
     * match, so they always agree with adapter.multiSelect.
     */
    fun setEditMode(isEdit : Boolean){
        adapter.multiSelect = isEdit
        requireView().findViewById<ImageView>(ViewIds.imvRight).setImageResource(if(isEdit) R.drawable.ic_cancel else R.drawable.ic_edit)
        requireView().findViewById<LinearLayout>(ViewIds.layoutBottom).visibility = if(isEdit) View.VISIBLE else View.GONE
    }

    private fun readNotification(item : NotificationModel){
        if (activity == null) return
        val token = PreferenceStore.getToken(activity!!)
        if (token.isEmpty()) {
            (activity as BaseActivity).showConfirmLoginDialog()
            return
        }

        // MarkReadObserver receives the item itself, so the result can be applied to that same
        // model.
        showLoading()
        viewModel.markNotificationRead(
            token,
            item.id,
            MarkReadObserver(this, item)
        )
    }

    /**
     * Builds a new dialog on each call, and the items are deleted only if the user agrees.
     */
    fun confirmDelete(items : ArrayList<NotificationModel>) {
        val confirmDeleteDialog = ConfirmDialog()
        val args = Bundle()
        // The dialog text is passed under "MESSAGE_KEY". The delete runs only through
        // ConfirmDeleteListener.onAgree.
        args.putString("MESSAGE_KEY", getString(R.string.msg_confirm_delete_notifications))
        confirmDeleteDialog.arguments = args
        confirmDeleteDialog.setListener(ConfirmDeleteListener(this, items))
        confirmDeleteDialog.show(childFragmentManager, "")
    }

    fun loadNotifications() {
        if (activity == null) return
        val token = PreferenceStore.getToken(activity!!)
        if (token.isEmpty()) {
            // Stops the spinner first, so a pull-to-refresh without a token does not keep spinning
            // behind the login dialog.
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
            (activity as BaseActivity).showConfirmLoginDialog()
            return
        }

        // The spinner is switched on here and stays on until NotificationListObserver receives the
        // result.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = true
        viewModel.loadNotifications(token, NotificationListObserver(this))
    }

    private fun registerReceiver() {
        if (activity == null) return
        // These three actions must match the strings handled in handleBroadcast, or broadcasts
        // would be dropped.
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

    /**
     * Reads viewModel.notifications rather than the adapter, so the view model list must be
     * updated before this is called.
     */
    fun updateEmptyView() {
        if (activity == null) return
        if (viewModel.notifications.size == 0) {
            requireView().findViewById<PingoTextView>(ViewIds.tvNoData).text = getString(R.string.msg_no_notification)
            requireView().findViewById<PingoTextView>(ViewIds.tvNoData).visibility = View.VISIBLE
        } else
            requireView().findViewById<PingoTextView>(ViewIds.tvNoData).visibility = View.GONE
    }
}
