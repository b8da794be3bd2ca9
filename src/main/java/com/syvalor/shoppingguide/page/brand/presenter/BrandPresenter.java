/*
 * Contract for the brand page, whose init builds and loads everything.
 */
package com.syvalor.shoppingguide.page.brand.presenter;

public interface BrandPresenter {

    void init();
}
