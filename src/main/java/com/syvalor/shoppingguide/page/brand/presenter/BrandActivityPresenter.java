/*
 * Fills the brand page. init sets the title from the intent, then asks the brand/cates route for
 * categories and builds one tab and one BrandCategoryListFragment for each, in the server's order.
 * A failed request shows the error layout, and its reload button runs init again from the start.
 */
package com.syvalor.shoppingguide.page.brand.presenter;

import android.view.View;

import com.syvalor.shoppingguide.network.ApiCallback;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.page.brand.BrandCategoryListFragment;
import com.syvalor.shoppingguide.page.brand.BrandView;
import com.syvalor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.syvalor.shoppingguide.ui.adapter.FragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌页: the title the intent gives, and a tab and page a brand category from the server.
 */
public class BrandActivityPresenter implements BrandPresenter {

    private final BrandView view;

    public BrandActivityPresenter(BrandView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getTitleView().setText(view.getActivity().getIntent().getStringExtra("intent_title"));
        view.getErrorLayout().setVisibility(View.GONE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reruns all of init: the error layout is hidden again, the listener is set again
                // and a new request is sent.
                init();
            }
        });
        // For this call to compile, ResponseCategoryProNew has to be an ApiResponse of a category
        // list, so status 0 hands that list to onSuccess.
        ApiServiceFactory.call(ApiServiceFactory.create().getCategories(ApiSigner.params(view.getActivity(), "brand/cates")),
                new ApiCallback<List<CategoryLevel1>>() {
                    @Override
                    public void onSuccess(List<CategoryLevel1> categories) {
                        List<String> titles = new ArrayList<>();
                        List<BrandCategoryListFragment> pages = new ArrayList<>();
                        for (CategoryLevel1 category : categories) {
                            titles.add(category.getName());
                            // pages.size() before the add is this category's index: for categories
                            // A, B and C the pages get 0, 1 and 2, matching their tab positions.
                            pages.add(BrandCategoryListFragment.newInstance(category.getId(), category.getName(), pages.size(),
                                    category.getImage(), "品牌"));
                        }
                        // titles and pages were filled in the same order, so tab i shows the title
                        // of page i.
                        view.getViewPager().setAdapter(new FragmentPageAdapter(view.getActivity().getSupportFragmentManager(), titles, pages));
                        view.getTabLayout().setViewPager(view.getViewPager());
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }
}
