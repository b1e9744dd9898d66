/*
 * Opens the address details screen with the view model's address list when the address card is
 * tapped; CompanyIntroductionFragment attaches it in initData.
 */
package com.elnodex.pingovc.view.ui.companydetails.introduction;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elnodex.pingovc.helper.ActivityNavigator;

final class AddressClickListener implements View.OnClickListener {
    final CompanyIntroductionFragment fragment;

    AddressClickListener(CompanyIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ActivityNavigator.Companion navigator = ActivityNavigator.Companion;
        FragmentActivity activity = this.fragment.getActivity();
        // Throws NullPointerException if the fragment is no longer attached to an activity when
        // the tap arrives.
        if (activity == null) {
            throw new NullPointerException();
        }

        navigator.openAddressDetails(activity, this.fragment.getViewModel().getAddresses());
    }
}
