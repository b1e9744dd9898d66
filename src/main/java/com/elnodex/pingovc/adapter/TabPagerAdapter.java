/*
 * Supplies fragment pages and their tab titles to a pager in the order they were added, keeping
 * fragments and titles in two parallel lists indexed by page position.
 */
package com.elnodex.pingovc.adapter;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> titles;

    @Override
    public int getCount() {
        return this.fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }


    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Adding to both lists together keeps each title at its fragment's index; this method does not
     * tell the pager about the new count.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }
}
