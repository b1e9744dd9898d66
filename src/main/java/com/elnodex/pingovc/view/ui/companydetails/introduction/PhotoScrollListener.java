package com.elnodex.pingovc.view.ui.companydetails.introduction;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;

public final class PhotoScrollListener extends RecyclerView.OnScrollListener {
    final CompanyIntroductionFragment fragment;

    PhotoScrollListener(CompanyIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemsCount = CompanyIntroductionFragment.getPhotoLayoutManager(this.fragment).getItemCount();
        // Adding one makes the counter one-based, matching the "1/N" that updatePhotos writes
        // first; with five photos and the first visible position at 0 it reads "1/5".
        int firstVisibleItem = CompanyIntroductionFragment.getPhotoLayoutManager(this.fragment).findFirstVisibleItemPosition() + 1;
        PingoTextView photoNumber = (PingoTextView)this.fragment.findCachedViewById(ViewIds.tvPhotoNumber);
        photoNumber.setText(firstVisibleItem + "/" + totalItemsCount);
    }
}
