// The private nested copies of the notification screen's observers and listeners, which
// NotificationFragment.kt held in the first commit beside the top-level classes of the same names
// in view/ui/main/notification. Those top-level classes are built; these copies stay out of the
// build (README).
package com.elnodex.pingovc.view.ui.main.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.model.NotificationModel
import com.elnodex.pingovc.view.ui.main.MainActivity
import jobz.mainactivity.R

class NotificationFragment {
    /**
     * Runs after the mark-all call succeeds, and drops the response when getInstance() gives null.
     */
    private class MarkAllReadObserver(frg: NotificationFragment) : ResultObserver<BaseResponse>(frg, listenError = true) {
        override fun onResponseCompleted(response: BaseResponse) {
            val instance = getInstance() ?: return
            val adp = instance.adapter
            // The selected items leave the list before the selection is cleared, because clearing
            // first would leave nothing to remove. The empty view is refreshed after edit mode
            // ends, so it sees the shorter list.
            instance.viewModel.notifications.removeAll(adp.getSelectedItems())
            adp.clearSelectedItems()
            adp.multiSelect = false
            instance.setEditMode(false)
            instance.updateEmptyView()
            instance.hideLoading()
        }
    }

    private class MarkReadObserver(frg: NotificationFragment, val item : NotificationModel)
        : ResultObserver<BaseResponse>(frg, listenError = true) {
        override fun onResponseCompleted(response: BaseResponse) {
            getInstance()?.hideLoading()
            // The item is marked read even when getInstance() gives null, because the observer
            // holds the item itself; only hideLoading needs the fragment.
            item.readed = true
        }
    }

    private class NotificationListObserver(frg: NotificationFragment) : ResultObserver<ListNotificationResponse>(frg, listenError = true) {
        override fun onResponseCompleted(response: ListNotificationResponse) {
            val instance = getInstance() ?: return
            // The pull-to-refresh spinner stops here on success and in onResponseError on failure,
            // so either outcome ends it.
            instance.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
            val adp = instance.adapter
            // The response list replaces the view model's list, and the adapter is handed that
            // same reference.
            instance.viewModel.notifications = response.data
            adp.setNotifications(instance.viewModel.notifications)
            instance.updateEmptyView()
        }

        override fun onResponseError(error: String, frg: NotificationFragment) {
            super.onResponseError(error, frg)
            val instance = getInstance() ?: return
            instance.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
        }
    }

    private class ConfirmDeleteListener(val fragment: NotificationFragment, val items : ArrayList<NotificationModel>) : ConfirmDialog.ConfirmDialogListener {
        override fun onAccept() {
            // Deletes only on accept, and deletes the list given when the listener was built, not
            // whatever the adapter has selected by then.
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
        /**
         * Opens the drawer only when the host activity is a MainActivity; otherwise the tap does
         * nothing.
         */
        override fun onClick(v: View) {
            (fragment.activity as? MainActivity)?.openMenu()
        }
    }

    private class SelectAllClickListener(val fragment: NotificationFragment): View.OnClickListener {
        override fun onClick(v: View) {
            val adp = fragment.adapter
            // Selects all unless all are already selected, in which case it clears them. For
            // example, with 3 of 5 selected a tap selects all 5, and a second tap clears them. The
            // label is read after the change, so it follows the new state.
            adp.selectAll(!adp.areAllSelected())
            fragment.requireView().findViewById<PingoTextView>(ViewIds.tvSelectAll).text = if(adp.areAllSelected()) fragment.getString(R.string.un_selected) else fragment.getString(R.string.select_all)
        }
    }

    private class ToggleLocationClickListener(val fragment: NotificationFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            // Turns edit mode on when the adapter is not in multi-select, and off when it is.
            fragment.setEditMode(!fragment.adapter.multiSelect)
        }
    }

    private class DeleteSelectedClickListener(val fragment: NotificationFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            val selectedID = fragment.adapter.getSelectedItems()
            // With nothing selected, a warning with an empty title is shown and no confirmation
            // opens.
            if(selectedID.isEmpty()){
                fragment.showWarning("", fragment.getString(R.string.msg_no_notification_selected))
                return
            }
            fragment.confirmDelete(selectedID)
        }
    }

    private class RefreshListener(val fragment: NotificationFragment) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // A swipe calls loadNotifications. The spinner stays on until something sets
            // isRefreshing to false, as NotificationListObserver does on both outcomes.
            fragment.loadNotifications()
        }
    }

}
