package com.syvalor.shoppingguide.page.index.personal.presenter;

import com.syvalor.shoppingguide.page.index.personal.PersonalCenterView;

public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    private final PersonalCenterView view;

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void load() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void reload() {
    }

    @Override
    public void onShow() {
    }
}
