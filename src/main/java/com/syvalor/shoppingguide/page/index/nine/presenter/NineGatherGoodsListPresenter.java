package com.syvalor.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syvalor.shoppingguide.model.GoodsBean;
import com.syvalor.shoppingguide.network.ApiCallback;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.page.index.nine.NineGatherGoodsListView;
import com.syvalor.shoppingguide.ui.adapter.GoodsAdapter;
import com.syvalor.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.List;

/**
 * 9.9专区商品列表: the goods of the entry whose tag the intent names.
 */
public class NineGatherGoodsListPresenter implements INineGatherGoodsListPresenter {

    private final NineGatherGoodsListView view;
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
                loadData(70002);
            }
        });
    }

    /**
     * 70001 (pull to refresh) keeps the list and ends the spinner; the others show the loading view.
     */
    @Override
    public void loadData(int requestType) {
        if (requestType != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        String tag = view.getHostActivity().getIntent().getStringExtra("intent_tag");
        ApiServiceFactory.call(ApiServiceFactory.create().getGoods(ApiSigner.params(view.getHostActivity(), "goods/list", "tag", tag)),
                new ApiCallback<List<GoodsBean>>() {
                    @Override
                    public void onSuccess(List<GoodsBean> goods) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        adapter.setGoods(goods);
                        FloatBtnHelper.show(view.getGoodsRecyclerView(), view.getFloatBtnLayout());
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }
}
