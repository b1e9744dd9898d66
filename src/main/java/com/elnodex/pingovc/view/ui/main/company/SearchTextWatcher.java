/*
 * Watches the company search field and hands each finished edit to the fragment. The text itself
 * is not passed on, and the before and during callbacks do nothing.
 */
package com.elnodex.pingovc.view.ui.main.company;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each edit of the search field schedules the debounced company search.
 */
final class SearchTextWatcher implements TextWatcher {

    SearchTextWatcher(CompanyFragment fragment) {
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
        fragment.scheduleSearch();
    }

    final CompanyFragment fragment;
}
