/*
 * Drives the goods list of one 咚咚抢 round. initList makes the adapter, binds the float button to
 * the list and wires the reload button; requestData then asks for the round's goods and fills that
 * adapter, so initList has to come first. The request goes into the view's helper.
 */
package com.syvalor.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.syvalor.shoppingguide.model.GoodsBean;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.network.LoadingCallback;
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
                // Reload repeats the request with type 70002, handed to LoadingCallback together
                // with the loading, swipe and error layouts.
                requestData(70002);
            }
        });
    }

    @Override
    public void requestData(int requestType) {
        // The round's id is sent as the round parameter of goods/list.
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getGoods(ApiSigner.params(view.getHostActivity(), "goods/list",
                "round", view.getRoundBean().getId())), new LoadingCallback<List<GoodsBean>>(requestType,
                view.getLoadingLayout(), view.getSwipeLayout(), view.getErrorReloadLayout()) {
            @Override
            public void onLoaded(List<GoodsBean> goods) {
                adapter.setGoods(goods);
                // An empty answer shows the empty view; any goods hide it.
                view.getEmptyBaseLayout().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                updateCurrentItem(0);
            }
        }));
    }

    /**
     * Puts the tab's float button on this page's list, at the place the list stands, while the
     * page is the one shown.
     */
    @Override
    public void updateCurrentItem(int position) {
        // Also skipped before initList has made the adapter.
        if (adapter != null && view.getUserVisibleHint()) {
            FloatBtnHelper.show(view.getRecyclerGoodsList(), view.getFloatBtnLayout());
        }
    }
}
