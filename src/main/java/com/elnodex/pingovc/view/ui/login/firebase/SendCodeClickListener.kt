/*
 * Passes the entered verification code to the hosting SMSFirebaseLoginActivity's loginWithToken;
 * an empty code is ignored.
 */
package com.elnodex.pingovc.view.ui.login.firebase

import android.view.View

internal class SendCodeClickListener(private val fragment: InputVerifiedCodeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = InputVerifiedCodeFragment.enteredCodeOf(fragment)
        if (code.isNotEmpty()) {
            (fragment.activity as SMSFirebaseLoginActivity).loginWithToken(code)
        }
    }
}
