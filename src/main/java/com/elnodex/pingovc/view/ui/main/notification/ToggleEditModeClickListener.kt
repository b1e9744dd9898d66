/*
 * On click, flips the notification adapter's multiSelect state into or out of edit mode for
 * logged-in users, and otherwise shows a login prompt.
 */
package com.elnodex.pingovc.view.ui.main.notification

import android.view.View
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.view.ui.BaseActivity

class ToggleEditModeClickListener(val fragment:NotificationFragment):View.OnClickListener{
    override fun onClick(p0: View?) {
        val activity = fragment.activity
        // A detached fragment has no activity, so the click is ignored.
        if(activity!=null) {
            if(PreferenceStore.isLoggedIn(activity)) {
                fragment.setEditMode(!fragment.adapter.multiSelect)
            }
            else{
                (activity as BaseActivity).showConfirmLoginDialog()
            }
        }
    }
}
