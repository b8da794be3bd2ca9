/*
 * Contract for one 咚咚抢 round's goods list: setup, loading and float button.
 */
package com.syvalor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {

    void initList();

    void requestData(int requestType);

    void updateCurrentItem(int position);
}
