/*
 * Shows a company's introduction: a horizontal, page-snapping photo carousel with a
 * "current/total" counter, a single review and an address card. onCreateView inflates the binding
 * and creates the view model, initViews sets up both lists, and initData attaches scroll,
 * address-click and photo-click listeners that call back into the fragment. bindCompany stores the
 * company, shows the photos already held and starts the album request, whose AlbumObserver calls
 * updatePhotos again. Views are found through a cache emptied when the view is destroyed.
 */
package com.elnodex.pingovc.view.ui.companydetails.introduction;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.ReviewModel;
import com.elnodex.pingovc.adapter.DocumentAdapter;
import com.elnodex.pingovc.adapter.ReviewAdapter;
import com.elnodex.pingovc.view.ui.BaseFragment;
import com.elnodex.pingovc.viewmodel.CompanyViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import jobz.mainactivity.R;

public final class CompanyIntroductionFragment extends BaseFragment {
    /**
     * Set in initViews and read by PhotoScrollListener through getPhotoLayoutManager, so scrolling
     * must not happen before initViews runs.
     */
    private LinearLayoutManager photoLayoutManager;
    /**
     * Maps view ids to views of the current root; created lazily and emptied in clearViews.
     */
    private HashMap viewCache;
    private final DocumentAdapter photoAdapter = new DocumentAdapter();
    private final ReviewAdapter reviewAdapter = new ReviewAdapter();
    public CompanyViewModel viewModel;
    public ViewDataBinding viewDataBinding;

    public final CompanyViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Runs from bindCompany and again after the album request; with N photos it writes "1/N"
     * because the carousel starts at its first item.
     */
    public final void updatePhotos() {
        this.photoAdapter.setDocuments(this.viewModel.getAlbums());
        this.photoAdapter.notifyDataSetChanged();
        CharSequence count;
        if (this.viewModel.getAlbums().size() > 0) {
            TextView textView = (PingoTextView) this.findCachedViewById(ViewIds.tvNoPhoto);
            textView.setVisibility(View.GONE);
            textView = (PingoTextView) this.findCachedViewById(ViewIds.tvPhotoNumber);
            StringBuilder text = (new StringBuilder()).append("1/");
            count = String.valueOf(this.viewModel.getAlbums().size());
            textView.setText(text.append(count).toString());
        } else {
            // With no photos the counter text is left as it was.
            TextView noPhoto = (PingoTextView) this.findCachedViewById(ViewIds.tvNoPhoto);
            noPhoto.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initViews() {
        ImageView companyInfoImage = (ImageView)this.findCachedViewById(ViewIds.imvCompanyInfo);
        companyInfoImage.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.rvReview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.rvReview);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.rvReview);
        recyclerView.setAdapter(this.reviewAdapter);
        this.photoLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.rvPhotos);
        LinearLayoutManager layoutManager = this.photoLayoutManager;

        recyclerView.setLayoutManager(layoutManager);
        recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.rvPhotos);
        recyclerView.setAdapter(this.photoAdapter);
        // The snap helper makes the carousel settle on one photo at a time, so the first visible
        // position the counter uses falls on a whole photo.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView((RecyclerView)this.findCachedViewById(ViewIds.rvPhotos));
    }

    @Override
    public void initData() {
        RecyclerView photoList = (RecyclerView)this.findCachedViewById(ViewIds.rvPhotos);
        photoList.addOnScrollListener(new PhotoScrollListener(this));
        ((CardView)this.findCachedViewById(ViewIds.cardViewAddress)).setOnClickListener(new AddressClickListener(this));
        this.photoAdapter.setListener(new PhotoClickListener(this));
    }

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_introduction, container, false);

        View root = this.viewDataBinding.getRoot();
        Context context = root.getContext();
        // A new view model is made each time the view is created, so a recreated view holds no
        // company until bindCompany is called again.
        this.viewModel = new CompanyViewModel(context);

        return this.viewDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops findCachedViewById from returning views of the destroyed
        // hierarchy.
        this.clearViews();
    }

    public final void loadAlbums(String companyId) {
        this.viewModel.loadCompanyPhotos(companyId, new AlbumObserver(this));
    }

    public final void showReview(ReviewModel review) {
        TextView noReview;
        // A null review only shows the "no review" label; the adapter keeps whatever reviews it
        // had.
        if (review == null) {
            noReview = (PingoTextView)this.findCachedViewById(ViewIds.tvNoReview);
            noReview.setVisibility(View.VISIBLE);
        } else {
            noReview = (PingoTextView)this.findCachedViewById(ViewIds.tvNoReview);
            noReview.setVisibility(View.GONE);
            // The adapter takes a list, so the single review is wrapped in a one-item list.
            ArrayList<ReviewModel> reviews = new ArrayList<>();
            reviews.add(review);
            this.reviewAdapter.setReviews(reviews);
        }

    }

    public final void bindCompany(CompanyModel company) {
        // company must not be null, since its id is read below to request the albums.
        this.viewModel.setCompany(company);
        ViewDataBinding binding = this.viewDataBinding;

        binding.setVariable(2, this.viewModel);
        // Draws the albums already in the view model before the request for fresh ones, which
        // AlbumObserver delivers later.
        this.updatePhotos();
        this.loadAlbums(company.getId());
    }

    /**
     * Checks the cache first, then falls back to the root view's findViewById and caches what it
     * finds; while getView is null it returns null without caching.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Gives the scroll listener access to the photo list's layout manager
    public static final LinearLayoutManager getPhotoLayoutManager(CompanyIntroductionFragment fragment) {
        return fragment.photoLayoutManager;
    }
}
