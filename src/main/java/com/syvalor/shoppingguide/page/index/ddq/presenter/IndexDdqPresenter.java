/*
 * Contract for the 咚咚抢 page: loading its rounds once the views exist.
 */
package com.syvalor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void initData();
}
