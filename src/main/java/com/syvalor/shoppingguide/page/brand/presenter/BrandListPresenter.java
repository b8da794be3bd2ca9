/*
 * Contract for one brand-category page: init its views, then loadData.
 */
package com.syvalor.shoppingguide.page.brand.presenter;

public interface BrandListPresenter {

    void init();

    void loadData(int requestType);
}
