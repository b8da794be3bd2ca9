package com.syvalor.shoppingguide.page.index.ddq.presenter;

import com.syvalor.shoppingguide.page.index.ddq.IndexDdqListView;

public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private final IndexDdqListView view;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
    }

    @Override
    public void requestData(int requestType) {
    }

    @Override
    public void updateCurrentItem(int position) {
    }
}
