package com.elnodex.pingovc.view.ui.main.job

import android.view.View

class ToggleFilterClickListener(val fragment:JobMapFragment):View.OnClickListener{
    override fun onClick(view: View) {
        // The click is ignored unless the map fragment sits inside a JobFragment.
        if(fragment.parentFragment is JobFragment){
            (fragment.parentFragment as JobFragment).checkCvStatus()
        }
    }
}
