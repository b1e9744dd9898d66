/*
 * Opens the drawer of the hosting MainActivity; the cast throws if the fragment is detached or
 * hosted elsewhere.
 */
package com.elnodex.pingovc.view.ui.main.chat

import android.view.View
import com.elnodex.pingovc.view.ui.main.MainActivity

internal class MenuClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).openDrawer()
    }

}
