package com.elnodex.pingovc.view.ui.main.job

import android.view.View

class CloseFilterClickListener(val fragment:JobMapFragment):View.OnClickListener{
    override fun onClick(view: View) {
        // The click only acts when this map fragment is hosted inside a JobsFragment; otherwise
        // nothing happens.
        if(fragment.parentFragment is JobsFragment){
            (fragment.parentFragment as JobsFragment).setMapVisible(false)
        }

    }
}
