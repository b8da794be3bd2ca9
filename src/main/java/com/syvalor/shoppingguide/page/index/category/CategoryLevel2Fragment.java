/*
 * Builds a three-column grid of one level-1 category's sub-category names and turns a tap into a
 * keyword search. The category, and a page name for the stats event, travel in the fragment's
 * arguments set by newInstance, so the fragment must be made through it for onCreateView and the
 * click to find them.
 */
package com.syvalor.shoppingguide.page.index.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.syvalor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvalor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.syvalor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.syvalor.shoppingguide.util.intent.SearchIntent;
import com.syvalor.shoppingguide.util.stat.tracker.event.StatParamBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类页: the sub-categories of one level-1 category; a tap searches for the sub-category.
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel1 category, String pageName) {
        Bundle bundle = new Bundle();
        // putSerializable is why CategoryLevel1 and its CategoryLevel2 items are Serializable.
        bundle.putSerializable("category", category);
        bundle.putString("page_name", pageName);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final CategoryLevel1 category = (CategoryLevel1) getArguments().getSerializable("category");
        final List<String> names = new ArrayList<>();
        // A category with null subs yields an empty grid rather than a failure.
        if (category.getSubs() != null) {
            for (CategoryLevel2 sub : category.getSubs()) {
                names.add(sub.getName());
            }
        }
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        // The grid is built in code, one plain text cell per name, so names is both the adapter's
        // data and the lookup for a tapped position.
        grid.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the name is set on the keyword; the stats event carries the page name and
                // the level-1 category name, not the tapped sub-category.
                Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
                keyword.setName(names.get(position));
                String param = StatParamBuilder.reportPageEvent(false, getArguments().getString("page_name"), category.getName());
                SearchIntent.start(getActivity(), "intent_search_from_normal_start", param, keyword);
            }
        });
        return grid;
    }
}
