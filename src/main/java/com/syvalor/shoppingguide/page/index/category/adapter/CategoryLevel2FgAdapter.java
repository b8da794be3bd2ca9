/*
 * Gives a view pager one CategoryLevel2Fragment per level-1 category, each tagged with the page
 * name for stats. The list is held by reference: its size is the page count, and setData swaps in
 * a new list and tells the pager the data changed.
 */
package com.syvalor.shoppingguide.page.index.category.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.syvalor.shoppingguide.page.index.category.CategoryLevel2Fragment;
import com.syvalor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.syvalor.shoppingguide.page.index.category.widget.vertical.DummyViewPager;

import java.util.List;

/**
 * 二级分类页: a page a level-1 category.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel1> categories;
    private final String pageName;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel1> categories, DummyViewPager viewPager, String pageName) {
        super(fm);
        this.categories = categories;
        this.pageName = pageName;
    }

    public void setData(List<CategoryLevel1> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made whenever the pager asks for this page; FragmentStatePagerAdapter
        // keeps only the saved state of pages off screen.
        return CategoryLevel2Fragment.newInstance(categories.get(position), pageName);
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
