/*
 * Listener for the company screen's login prompt: agreeing starts the MainActivity login, while
 * cancel and dismiss do nothing.
 */
package com.elnodex.pingovc.view.ui.main.company

import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.view.ui.main.MainActivity

class CompanyDialogListener internal constructor(private val fragment: CompanyFragment) : ConfirmDialog.ConfirmListener {
    override fun onAgree() {
        (fragment.activity as MainActivity).startAccountKitLogin()
    }

    override fun onCancel() {
    }

    override fun onDialogDismissed() {
    }
}
