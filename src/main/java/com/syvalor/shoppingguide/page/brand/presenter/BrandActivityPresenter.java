package com.syvalor.shoppingguide.page.brand.presenter;

import com.syvalor.shoppingguide.page.brand.BrandView;

public class BrandActivityPresenter implements BrandPresenter {

    private final BrandView view;

    public BrandActivityPresenter(BrandView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }
}
