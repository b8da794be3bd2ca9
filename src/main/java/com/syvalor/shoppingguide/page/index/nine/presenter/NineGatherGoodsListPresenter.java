/*
 * Fills one entry's goods list. initAdapter sets up a vertical list with GoodsAdapter, the float
 * button helper and the reload button, and loadData fetches the goods for the tag in the host
 * activity's intent. The adapter is made once with the presenter and keeps the last list loaded,
 * and the float button is shown after each successful load.
 */
package com.syvalor.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syvalor.shoppingguide.model.GoodsBean;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.network.LoadingCallback;
import com.syvalor.shoppingguide.page.index.nine.NineGatherGoodsListView;
import com.syvalor.shoppingguide.ui.adapter.GoodsAdapter;
import com.syvalor.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.List;

/**
 * 9.9专区商品列表: the goods of the entry whose tag the intent names.
 */
public class NineGatherGoodsListPresenter implements INineGatherGoodsListPresenter {

    private final NineGatherGoodsListView view;
    /**
     * One adapter for the presenter's whole life; each load replaces its contents through
     * setGoods.
     */
    private final GoodsAdapter adapter = new GoodsAdapter();

    public NineGatherGoodsListPresenter(NineGatherGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initAdapter() {
        view.getGoodsRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsRecyclerView().setAdapter(adapter);
        FloatBtnHelper.bind(view.getGoodsRecyclerView(), view.getFloatBtnLayout());
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reloads with request type 70002.
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int requestType) {
        // The tag is read again from the host intent on every load; IndexNineNewPresenter's
        // openEntry puts it there.
        String tag = view.getHostActivity().getIntent().getStringExtra("intent_tag");
        // Unlike on the 9.9 page, the swipe layout is handed to LoadingCallback here, next to the
        // loading and error layouts.
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getGoods(ApiSigner.params(view.getHostActivity(), "goods/list", "tag", tag)),
                new LoadingCallback<List<GoodsBean>>(requestType, view.getLoadingLayout(), view.getSwipeToLoadLayout(),
                        view.getErrorReloadLayout()) {
                    @Override
                    public void onLoaded(List<GoodsBean> goods) {
                        adapter.setGoods(goods);
                        // Called only after the adapter already holds the new goods.
                        FloatBtnHelper.show(view.getGoodsRecyclerView(), view.getFloatBtnLayout());
                    }
                }));
    }
}
