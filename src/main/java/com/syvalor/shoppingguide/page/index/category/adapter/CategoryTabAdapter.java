/*
 * Feeds VerticalTabLayout one tab per level-1 category, in list order. Each getTab call builds a
 * fresh VerticalTabView from the category's name and image, and the layout calls it once per
 * position when the adapter is set. The list is held by reference, so the count follows it.
 */
package com.syvalor.shoppingguide.page.index.category.adapter;

import android.support.v4.app.FragmentActivity;

import com.syvalor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.syvalor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabItemView;
import com.syvalor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.syvalor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabView;

import java.util.List;

/**
 * 一级分类标签
 */
public class CategoryTabAdapter implements VerticalTabLayout.TabAdapter {

    private final FragmentActivity activity;
    private final List<CategoryLevel1> categories;

    public CategoryTabAdapter(FragmentActivity activity, List<CategoryLevel1> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public VerticalTabItemView getTab(int position) {
        CategoryLevel1 category = categories.get(position);
        return new VerticalTabView(activity, category.getName(), category.getImage());
    }
}
