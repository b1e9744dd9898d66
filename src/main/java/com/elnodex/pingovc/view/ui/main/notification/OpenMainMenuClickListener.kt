/*
 * Click handler for the notification screen that asks the hosting MainActivity to open its drawer.
 */
package com.elnodex.pingovc.view.ui.main.notification

import android.view.View
import com.elnodex.pingovc.view.ui.main.MainActivity

class OpenMainMenuClickListener(val fragment:NotificationFragment):View.OnClickListener {

    override fun onClick(p0: View?) {
        (fragment.activity as MainActivity).openDrawer()
    }
}
