/*
 * Pager adapter over a ready list of fragments and their titles, matched by index. The page count
 * comes from pages, so titles must be at least as long.
 */
package com.syvalor.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages made beforehand, with their titles for the tab bar.
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<? extends Fragment> pages;

    public FragmentPageAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> pages) {
        super(fm);
        this.titles = titles;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance each time; FragmentPagerAdapter calls this only when it holds
        // no fragment for the position yet.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
