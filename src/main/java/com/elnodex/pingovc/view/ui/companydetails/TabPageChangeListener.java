/*
 * Marks the selected tab on the company details screen by showing only that tab's divider as pages
 * change.
 */
package com.elnodex.pingovc.view.ui.companydetails;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final CompanyDetailsActivity activity;

    TabPageChangeListener(CompanyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {

        // Positions follow setupTabs: for i = 1, the review divider becomes visible and the
        // introduction and job dividers become GONE.
        activity.getIntroduceDivider().setVisibility(i == 0 ? View.VISIBLE : View.GONE);

        activity.getReviewDivider().setVisibility(i == 1 ? View.VISIBLE : View.GONE);

        activity.getJobDivider().setVisibility(i == 2 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
