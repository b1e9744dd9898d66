/*
 * Watches the job search field. After each edit it calls JobsFragment's static triggerPostRefresh
 * with the fragment, and the other two callbacks are left empty.
 */
package com.elnodex.pingovc.view.ui.main.job;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each edit of the search field schedules the debounced job search.
 */
final class SearchTextWatcher implements TextWatcher {

    SearchTextWatcher(JobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The edited text is not passed on.
        JobsFragment.triggerPostRefresh(fragment);
    }

    final JobsFragment fragment;
}
