package com.syvalor.shoppingguide.page.index.nine.presenter;

import com.syvalor.shoppingguide.page.index.nine.IndexNineNewView;

public class IndexNineNewPresenter {

    private final IndexNineNewView view;

    public IndexNineNewPresenter(IndexNineNewView view) {
        this.view = view;
    }

    public void loadData(int requestType) {
    }

    public void refresh() {
    }

    public void handlePushJump(String url) {
    }
}
