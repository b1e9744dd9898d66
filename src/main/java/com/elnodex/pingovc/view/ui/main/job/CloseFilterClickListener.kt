package com.elnodex.pingovc.view.ui.main.job

import android.view.View

class CloseFilterClickListener(val fragment:JobMapFragment):View.OnClickListener{
    override fun onClick(view: View) {
        // The click only acts when this map fragment is hosted inside a JobFragment; otherwise
        // nothing happens.
        if(fragment.parentFragment is JobFragment){
            (fragment.parentFragment as JobFragment).setMapVisible(false)
        }

    }
}
