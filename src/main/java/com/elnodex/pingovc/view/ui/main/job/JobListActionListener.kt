/*
 * Starts login through the hosting MainActivity when the user agrees in the confirm dialog;
 * dismissing or cancelling does nothing.
 */
package com.elnodex.pingovc.view.ui.main.job

import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.view.ui.main.MainActivity

class JobListActionListener(private val fragment: JobsFragment):ConfirmDialog.ConfirmListener{
    override fun onDialogDismissed() {

    }

    override fun onAgree() {
        (fragment.activity as MainActivity).startAccountKitLogin()
    }

    override fun onCancel() {

    }

}
