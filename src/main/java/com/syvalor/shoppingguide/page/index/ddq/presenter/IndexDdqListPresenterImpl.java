package com.syvalor.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.syvalor.shoppingguide.model.GoodsBean;
import com.syvalor.shoppingguide.network.ApiCallback;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.syvalor.shoppingguide.ui.adapter.GoodsAdapter;
import com.syvalor.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.List;

/**
 * 咚咚抢场次页: the goods of one round, with pull to refresh and the tab's float button.
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private final IndexDdqListView view;
    private GoodsAdapter adapter;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        adapter = new GoodsAdapter();
        view.getRecyclerGoodsList().setAdapter(adapter);
        FloatBtnHelper.bind(view.getRecyclerGoodsList(), view.getFloatBtnLayout());
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(70002);
            }
        });
    }

    /**
     * 70001 (pull to refresh) keeps the list and ends the spinner; the others show the loading view.
     */
    @Override
    public void requestData(final int requestType) {
        if (requestType != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiServiceFactory.call(ApiServiceFactory.create().getGoods(ApiSigner.params(view.getHostActivity(), "goods/list",
                "round", view.getRoundBean().getId())), new ApiCallback<List<GoodsBean>>() {
            @Override
            public void onSuccess(List<GoodsBean> goods) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                adapter.setGoods(goods);
                view.getEmptyBaseLayout().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Puts the tab's float button on this page's list, at the place the list stands.
     */
    @Override
    public void updateCurrentItem(int position) {
        if (adapter != null) {
            FloatBtnHelper.show(view.getRecyclerGoodsList(), view.getFloatBtnLayout());
        }
    }
}
