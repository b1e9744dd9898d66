/*
 * Shows one company's details in three swipeable tabs (introduction, reviews, jobs) and lets the
 * user share or follow the company. The BaseActivity hooks split the setup: setContentLayout
 * inflates the bound layout, initViews reads the company id from the launching intent and starts a
 * load, and onViewsReady attaches the page and click listeners. When CompanyObserver delivers the
 * company, bindCompany builds the tabs and hands the model to the helper and to each fragment.
 * CompanyFollowHelper holds the current company that the listeners and observers in this package
 * read through getCompanyStore, and follow results redraw the button through onFollowStateChanged.
 */
package com.elnodex.pingovc.view.ui.companydetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.adapter.TabPagerAdapter;
import com.elnodex.pingovc.binding2.TabPagerBaseBinding;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.customview.PingoViewPager;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.ReviewModel;
import com.elnodex.pingovc.view.ui.BaseActivity;
import com.elnodex.pingovc.view.ui.companydetails.introduction.CompanyIntroductionFragment;
import com.elnodex.pingovc.view.ui.companydetails.jobs.CompanyJobFragment;
import com.elnodex.pingovc.view.ui.companydetails.review.ReviewFragment;
import com.elnodex.pingovc.viewmodel.CompanyFollowHelper;

import java.util.HashMap;

import jobz.mainactivity.R;

public final class CompanyDetailsActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * Holds the loaded company and is bound to the layout as its item; the share listener and the
     * follow observer read and update it through getCompanyStore.
     */
    private final CompanyFollowHelper companyStore = new CompanyFollowHelper(this);
    /**
     * The fragments are created once with the activity, and these same instances are added to the
     * tab adapter and receive the company.
     */
    private final CompanyIntroductionFragment introduceFragment = new CompanyIntroductionFragment();
    private final ReviewFragment reviewFragment = new ReviewFragment();
    private final CompanyJobFragment jobFragment = new CompanyJobFragment();

    /**
     * Maps view ids to views and is created lazily by findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * The three dividers stay null until setupTabs runs, and are then shown or hidden by
     * TabPageChangeListener to mark the selected tab.
     */
    public View reviewDivider;
    public View jobDivider;
    public View introduceDivider;
    public TabPagerAdapter tabAdapter;
    public TabPagerBaseBinding activityDataBinding;

    private void bindCompany(CompanyModel company) {
        // Tabs are built first, so the pager already holds the fragments when they receive the
        // company; the jobs load starts last, using the company's id.
        setupTabs();
        companyStore.setCompany(company);
        jobFragment.setCompany(company);
        // Setting the helper again makes the layout re-read it now that it holds the company.
        activityDataBinding.setItem(companyStore);
        introduceFragment.bindCompany(company);
        reviewFragment.setCompany(company);
        jobFragment.loadJobs(company.getId());
    }

    /**
     * Only the introduction fragment receives the review.
     */
    public final void bindReview(final ReviewModel _review) {
        introduceFragment.showReview(_review);
    }


    @Override
    public void setContentLayout() {
        // The title feature must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_details);
        activityDataBinding.setItem(companyStore);
    }

        @Override
    public void onViewsReady() {
            ((PingoViewPager) findCachedViewById(ViewIds.viewPagerCompanyDetails)).addOnPageChangeListener(new TabPageChangeListener(this));
            ((ImageView) findCachedViewById(ViewIds.imvBack)).setOnClickListener(new BackClickListener(this));
            ((ImageView) findCachedViewById(ViewIds.imvShare)).setOnClickListener(new ShareClickListener(this));
            ((PingoTextView) findCachedViewById(ViewIds.tvFollow)).setOnClickListener(new FollowClickListener(this));
    }

    @Override
    public void initViews() {
        // The adapter starts empty and is filled in setupTabs once a company arrives.
        this.tabAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
        final Intent intent = getIntent();
        final Bundle bundle = intent.getExtras();
        // With no extras or no company id key, nothing is loaded and the tabs are never built.
        if (bundle != null && bundle.containsKey("COMPANY_ID_KEY")) {
            final String companyId = bundle.getString("COMPANY_ID_KEY");
            this.loadCompanyDetails(companyId);
        }
    }

    public final void onCompanyLoaded(CompanyModel company) {
        this.bindCompany(company);
    }

    /**
     * Adds the three fragments to the adapter in the order introduction, review, jobs, then
     * replaces each tab's view with an inflated item holding a title and a divider.
     */
    private void setupTabs() {
        tabAdapter.addFragment(this.introduceFragment, "");
        tabAdapter.addFragment(this.reviewFragment, "");
        tabAdapter.addFragment(this.jobFragment, "");
        PingoViewPager viewPagerCompanyDetails = (PingoViewPager) findCachedViewById(ViewIds.viewPagerCompanyDetails);
        viewPagerCompanyDetails.setAdapter(tabAdapter);
        // With three pages, a limit of 3 keeps every fragment alive while swiping between them.
        viewPagerCompanyDetails.setOffscreenPageLimit(3);

        View introduceTab = LayoutInflater.from(this).inflate(R.layout.company_tab_item, null, false);
        TextView title = introduceTab.findViewById(ViewIds.tv);
        title.setText(R.string.info);
        introduceDivider = introduceTab.findViewById(ViewIds.viewDivider);
        // Only the introduction divider starts visible because page 0 is selected first.
        introduceDivider.setVisibility(View.VISIBLE);

        View reviewTab = LayoutInflater.from(this).inflate(R.layout.company_tab_item, null, false);
        TextView reviewTitle = reviewTab.findViewById(ViewIds.tv);
        reviewTitle.setText(R.string.review);
        reviewDivider = reviewTab.findViewById(ViewIds.viewDivider);

        View jobTab = LayoutInflater.from(this).inflate(R.layout.company_tab_item, null, false);
        TextView jobTitle = jobTab.findViewById(ViewIds.tv);
        jobTitle.setText(R.string.company_job);
        jobDivider = jobTab.findViewById(ViewIds.viewDivider);

        TabLayout tabLayout = (TabLayout) findCachedViewById(ViewIds.tabLayout);
        // A zero-height indicator hides the built-in selection bar, leaving the dividers to mark
        // the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // This creates one tab per adapter page, so getTabAt(0) to getTabAt(2) return tabs only
        // after this call.
        tabLayout.setupWithViewPager(viewPagerCompanyDetails);
        // Tab positions: 0 introduction, 1 review, 2 jobs
        tabLayout.getTabAt(0).setCustomView(introduceTab);
        tabLayout.getTabAt(1).setCustomView(reviewTab);
        tabLayout.getTabAt(2).setCustomView(jobTab);
    }

    /**
     * Redraws the follow button from the helper's state: following gives bg_following, white text
     * and the following string, while not following gives bg_follow, colorText6 and the follow
     * string.
     */
    private void updateFollowButton() {
        PingoTextView tvFollow = (PingoTextView) findCachedViewById(ViewIds.tvFollow);
        int drawableResource = companyStore.isFollowing() ? R.drawable.bg_following : R.drawable.bg_follow;
        tvFollow.setBackgroundDrawable(getResources().getDrawable(drawableResource));

        int color = companyStore.isFollowing() ? android.R.color.white : R.color.colorText6;
        tvFollow.setTextColor(getResources().getColor(color));

        String buttonTitle = getString(companyStore.isFollowing() ? R.string.following : R.string.follow);
        tvFollow.setText(buttonTitle);
    }

    /**
     * Called by FollowObserver after it stores the updated company in the helper.
     */
    public final void onFollowStateChanged() {
        updateFollowButton();
    }


    /**
     * The loading dialog shown here is dismissed by CompanyObserver on both success and error.
     */
    private void loadCompanyDetails(String companyId) {
        showLoadingDialog();
        final String token = PreferenceStore.Companion.getToken(this);
        companyStore.loadCompanyDetails(token, new CompanyObserver(this), companyId);
    }

    /**
     * Opens a chooser so the user picks the app that receives the plain text.
     */
    private void shareText(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.choose_one)));
    }

    public final void onShareUrl(String url) {
        shareText(url);
    }

    /**
     * An empty stored token means the user is not logged in, so a login prompt is shown and no
     * request is sent.
     */
    public final void onFollowClicked() {
        String token = PreferenceStore.Companion.getToken(this);
        if (token.isEmpty()) {
            showConfirmLoginDialog();
        } else {
            showLoadingDialog();
            // FollowObserver dismisses the dialog and applies the returned follow record.
            companyStore.followCompany(token, new FollowObserver(this));
        }
    }

    public final CompanyFollowHelper getCompanyStore() {
        return this.companyStore;
    }

    public final void setReviewDivider( View _reviewDivider) {
        this.reviewDivider = _reviewDivider;
    }

    public final void setJobDivider( View _jobDivider) {
        this.jobDivider = _jobDivider;
    }

    public final void setIntroduceDivider( View _introduceDivider) {
        this.introduceDivider = _introduceDivider;
    }

    public final View getIntroduceDivider() {
        return this.introduceDivider;
    }

    public final View getJobDivider() {
        return this.jobDivider;
    }

    public final View getReviewDivider() {
        return this.reviewDivider;
    }

    // Looks views up by id once and keeps them for later calls.
    public View findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        // A missing id also stores null, so that id is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }


    /**
     * Has no members; its only instance is the static Companion field because the constructor is
     * private.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
