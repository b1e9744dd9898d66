package com.elnodex.pingovc.adapter;

import java.util.ArrayList;

import b.j.a.h_2;
import b.j.a.o;
import b.j.a.z;

public final class TabPagerAdapter extends z {
    private final ArrayList<h_2> fragments;
    private final ArrayList<String> titles;

    @Override
    public int a() {
        return this.fragments.size();
    }


    @Override
    public CharSequence a(int position) {
        // Title for a position, taken from the list filled alongside fragments.
        return this.titles.get(position);
    }


    @Override
    public h_2 c(int position) {
        return this.fragments.get(position);
    }

    /**
     * fragments and titles are paired by index, so entries must be added only here to keep both
     * lists the same length.
     */
    public final void addFragment(h_2 fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
    public TabPagerAdapter(o manager) {
        super(manager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }
}
