/*
 * Personal center presenter contract: a one-time load plus three update steps.
 */
package com.syvalor.shoppingguide.page.index.personal.presenter;

public interface PersonalCenterPresenter {

    void load();

    void refresh();

    void reload();

    void onShow();
}
