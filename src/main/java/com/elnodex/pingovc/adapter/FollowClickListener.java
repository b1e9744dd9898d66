/*
 * Click listener for a company row's follow control that passes the currently bound company to
 * onFollowClicked.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

import com.elnodex.pingovc.model.CompanyModel;

final class FollowClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The click is ignored when no listener was given or no company is bound yet. Otherwise
        // the holder's current company is passed on.
        if (this.listener != null && this.holder.getViewModel().getCompany() != null) {
            CompanyAdapter.OnCompanyActionListener actionListener = this.listener;
            CompanyModel company = this.holder.getViewModel().getCompany();

            actionListener.onFollowClicked(company);
        }
    }

    final CompanyAdapter.CompanyViewHolder holder;
    final CompanyAdapter.OnCompanyActionListener listener;

    FollowClickListener(CompanyAdapter.CompanyViewHolder holder, CompanyAdapter.OnCompanyActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
}
