package com.syvalor.shoppingguide.page.index.nine.presenter;

import com.syvalor.shoppingguide.page.index.nine.NineGatherGoodsListView;

public class NineGatherGoodsListPresenter implements INineGatherGoodsListPresenter {

    private final NineGatherGoodsListView view;

    public NineGatherGoodsListPresenter(NineGatherGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void loadData(int requestType) {
    }
}
