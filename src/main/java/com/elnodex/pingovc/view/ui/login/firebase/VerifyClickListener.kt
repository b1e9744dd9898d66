/*
 * Requests a new code for the fragment's phone number, hides the activity's container, then
 * triggers back navigation; a non-SMSFirebaseLoginActivity host throws.
 */
package com.elnodex.pingovc.view.ui.login.firebase

import android.view.View

internal class VerifyClickListener(private val fragment: InputVerifiedCodeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as SMSFirebaseLoginActivity).sendVerificationCode(fragment.getPhoneNumber())
        (fragment.activity as SMSFirebaseLoginActivity).setContainerHidden(true)
        fragment.activity?.onBackPressed()
    }
}
