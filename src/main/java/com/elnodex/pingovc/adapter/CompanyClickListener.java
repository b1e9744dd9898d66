/*
 * Click listener for a company row that passes the company currently bound to the holder to
 * onCompanyClicked.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

import com.elnodex.pingovc.model.CompanyModel;

final class CompanyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The company is read from the holder at click time, not at construction time. The click
        // is ignored when no listener was given or nothing is bound yet.
        if (this.listener != null && this.holder.getViewModel().getCompany() != null) {
            CompanyAdapter.OnCompanyActionListener actionListener = this.listener;
            CompanyModel company = this.holder.getViewModel().getCompany();

            actionListener.onCompanyClicked(company);
        }
    }

    final CompanyAdapter.CompanyViewHolder holder;
    final CompanyAdapter.OnCompanyActionListener listener;

    CompanyClickListener(CompanyAdapter.CompanyViewHolder holder, CompanyAdapter.OnCompanyActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
}
