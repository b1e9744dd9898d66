package com.elnodex.pingovc.view.ui.main.job

import android.view.View

class MapActionClickListener(private val fragment: JobListFragment): View.OnClickListener{
    override fun onClick(p0: View?) {
        // The map is shown only when this list is hosted in a JobsFragment.
        if(fragment.parentFragment is JobsFragment){
            (fragment.parentFragment as JobsFragment).setMapVisible(true)
        }

    }
}
