/*
 * Contract for the favourites screen: wire the views in init, then loadData.
 */
package com.syvalor.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    void loadData(int requestType);
}
