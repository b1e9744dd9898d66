/*
 * Login confirmation listener for the review tab: agreeing casts the fragment's host to
 * CompanyDetailsActivity and starts its login, while cancel and dismiss do nothing.
 */
package com.elnodex.pingovc.view.ui.companydetails.review

import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.view.ui.companydetails.CompanyDetailsActivity

class ConfirmLoginListener(private val fragment: ReviewFragment) : ConfirmDialog.ConfirmListener {
    override fun onAgree() {
        (fragment.activity as CompanyDetailsActivity).startAccountKitLogin()
    }

    override fun onCancel() {

    }

    override fun onDialogDismissed() {

    }
}
