/*
 * Backs a pager with one image-viewer page per URL. getCount is the list size, and getItem builds
 * a new ImageViewerFragment whose arguments carry the URL at that index under "IMAGE_URL_KEY".
 */
package com.elnodex.pingovc.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elnodex.pingovc.view.ui.imageviewer.ImageViewerFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class UrlImagePagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> urls = new ArrayList<>();

    @Override
    public int getCount() {
        return this.urls.size();
    }

    @Override
    public Fragment getItem(final int position) {
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_URL_KEY", this.urls.get(position));
        Fragment fragment = new ImageViewerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public UrlImagePagerAdapter(@NotNull FragmentManager fm, @NotNull ArrayList<String> urls) {
        super(fm);
        // The list itself is kept, not copied, so the page count follows later changes the caller
        // makes to it.
        this.urls = urls;
    }
}
