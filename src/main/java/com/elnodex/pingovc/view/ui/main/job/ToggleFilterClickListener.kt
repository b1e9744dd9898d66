package com.elnodex.pingovc.view.ui.main.job

import android.view.View

class ToggleFilterClickListener(val fragment:JobMapFragment):View.OnClickListener{
    override fun onClick(view: View) {
        // The click is ignored unless the map fragment sits inside a JobsFragment.
        if(fragment.parentFragment is JobsFragment){
            (fragment.parentFragment as JobsFragment).checkCvStatus()
        }
    }
}
