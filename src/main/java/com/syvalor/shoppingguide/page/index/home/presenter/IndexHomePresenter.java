package com.syvalor.shoppingguide.page.index.home.presenter;

import com.syvalor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvalor.shoppingguide.page.index.home.IndexHomeView;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

public class IndexHomePresenter {

    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void loadData() {
    }

    public void initSearchRecommend() {
    }

    public void initSignState() {
    }

    public void initFloatAd() {
    }

    public void initCategoryGrid() {
    }

    public void handlePushUrl(String keyword) {
    }

    public BaseChildFragment getPageFragment(int position) {
        return null;
    }

    public void refreshOnVisible() {
    }

    public void startPlay() {
    }

    public void stopPlay() {
    }

    public void toSearch() {
    }
}
