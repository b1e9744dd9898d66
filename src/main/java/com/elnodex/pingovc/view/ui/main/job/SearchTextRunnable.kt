/*
 * When run, stores the trimmed search text as the fragment's keyword and then resets its filters.
 * It does nothing if the search field is gone.
 */
package com.elnodex.pingovc.view.ui.main.job

import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.customview.PingoEditText

class SearchTextRunnable(private val fragment: JobsFragment): Runnable {
    override fun run() {
        if(fragment.view?.findViewById<PingoEditText>(ViewIds.edtSearch)==null){
            return
        }
        val searchText = fragment.requireView().findViewById<PingoEditText>(ViewIds.edtSearch).text.toString().trim()
        JobsFragment.setSearchKeyword(fragment, searchText)
        JobsFragment.resetFilters(fragment)
    }
}
