/*
 * Opens the drawer of the hosting MainActivity; the cast throws if the fragment is detached or
 * hosted elsewhere.
 */
package com.elnodex.pingovc.view.ui.main.company

import android.view.View
import com.elnodex.pingovc.view.ui.main.MainActivity

internal class CompanyMenuClickListener(private val fragment: CompanyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).openDrawer()
    }

}
