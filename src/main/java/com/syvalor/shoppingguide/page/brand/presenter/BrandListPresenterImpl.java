/*
 * Loads one brand category page. init sets a horizontal row for the brands and a vertical goods
 * list, and loadData asks brand/list for this page's id, putting the brands in the row and the
 * goods in the list. init should run first, since the lists need their layout managers before the
 * data comes.
 */
package com.syvalor.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syvalor.shoppingguide.model.BrandPageBean;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.network.LoadingCallback;
import com.syvalor.shoppingguide.page.brand.BrandListView;
import com.syvalor.shoppingguide.ui.adapter.EntryAdapter;
import com.syvalor.shoppingguide.ui.adapter.GoodsAdapter;

/**
 * 品牌分类页: the brands of one brand category and their goods.
 */
public class BrandListPresenterImpl implements BrandListPresenter {

    private final BrandListView view;
    /**
     * One adapter is kept for the page's lifetime; each load replaces its goods instead of making
     * a new adapter.
     */
    private final GoodsAdapter adapter = new GoodsAdapter();

    public BrandListPresenterImpl(BrandListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getBrandRecycler().setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerView().setAdapter(adapter);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 70002 is not a pull to refresh, so the loading view shows while the retry runs.
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int requestType) {
        ApiServiceFactory.call(ApiServiceFactory.create().getBrandPage(ApiSigner.params(view.getHostActivity(), "brand/list",
                "cid", view.getPageId())), new LoadingCallback<BrandPageBean>(requestType, view.getLoadingLayout(),
                view.getSwipeLayout(), view.getErrorLayout()) {
            @Override
            public void onLoaded(BrandPageBean page) {
                // The brand row gets a new adapter on each load, unlike the goods list.
                view.getBrandRecycler().setAdapter(new EntryAdapter(page.getBrands(), null));
                adapter.setGoods(page.getGoods());
            }
        });
    }
}
