/*
 * Pager adapter that shows one ImageViewerFragment per integer in the given list.
 * FragmentStatePagerAdapter creates pages on demand and may destroy and recreate them.
 */
package com.elnodex.pingovc.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elnodex.pingovc.view.ui.imageviewer.ImageViewerFragment;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ImagePagerAdapter extends FragmentStatePagerAdapter {
    private List<Integer> images;

    @Override
    public int getCount() {
        return this.images.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Each page gets a new fragment whose arguments hold the list value at that position under
        // IMAGE_LOGO_KEY. Example: for images [x, y], page 1 receives y.
        bundle.putInt("IMAGE_LOGO_KEY", this.images.get(position));
        Fragment fragment = new ImageViewerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ImagePagerAdapter(@NotNull FragmentManager fm, @NotNull List<Integer> images) {
        super(fm);
        this.images = images;
    }
}
