package com.syvalor.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syvalor.shoppingguide.model.BrandPageBean;
import com.syvalor.shoppingguide.network.ApiCallback;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.page.brand.BrandListView;
import com.syvalor.shoppingguide.ui.adapter.EntryAdapter;
import com.syvalor.shoppingguide.ui.adapter.GoodsAdapter;

/**
 * 品牌分类页: the brands of one brand category and their goods.
 */
public class BrandListPresenterImpl implements BrandListPresenter {

    private final BrandListView view;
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
                loadData(70002);
            }
        });
    }

    /**
     * 70001 (pull to refresh) keeps the lists and ends the spinner; the others show the loading view.
     */
    @Override
    public void loadData(int requestType) {
        if (requestType != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorLayout().setVisibility(View.GONE);
        ApiServiceFactory.call(ApiServiceFactory.create().getBrandPage(ApiSigner.params(view.getHostActivity(), "brand/list",
                "cid", view.getPageId())), new ApiCallback<BrandPageBean>() {
            @Override
            public void onSuccess(BrandPageBean page) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                view.getBrandRecycler().setAdapter(new EntryAdapter(page.getBrands(), null));
                adapter.setGoods(page.getGoods());
            }

            @Override
            public void onFailure(String msg) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
    }
}
