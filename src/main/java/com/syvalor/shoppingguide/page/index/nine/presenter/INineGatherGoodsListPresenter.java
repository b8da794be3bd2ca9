/*
 * Presenter contract for an entry's goods list: adapter setup, and loading by request type.
 */
package com.syvalor.shoppingguide.page.index.nine.presenter;

public interface INineGatherGoodsListPresenter {

    void initAdapter();

    void loadData(int requestType);
}
