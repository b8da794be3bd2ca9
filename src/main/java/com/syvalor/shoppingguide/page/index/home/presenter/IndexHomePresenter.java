package com.syvalor.shoppingguide.page.index.home.presenter;

import android.text.TextUtils;

import com.syvalor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvalor.shoppingguide.network.ApiCallback;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.page.index.home.IndexHomeView;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.util.intent.SearchIntent;
import com.syvalor.shoppingguide.util.stat.tracker.event.StatParamBuilder;

import java.util.ArrayList;
import java.util.List;

public class IndexHomePresenter {

    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;
    private Goods_Search_Hot_New recommendKeyword;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void loadData() {
    }

    /**
     * Fills hotSearchList; the search bar shows the keyword whose assign is 1.
     */
    public void initSearchRecommend() {
        ApiServiceFactory.call(ApiServiceFactory.create().getHotSearch(ApiSigner.params(view.getHostActivity(), "search/hot")),
                new ApiCallback<List<Goods_Search_Hot_New>>() {
                    @Override
                    public void onSuccess(List<Goods_Search_Hot_New> keywords) {
                        hotSearchList.clear();
                        if (keywords != null) {
                            hotSearchList.addAll(keywords);
                        }
                        for (Goods_Search_Hot_New keyword : hotSearchList) {
                            if (keyword.getAssign() == 1) {
                                recommendKeyword = keyword;
                            }
                        }
                        if (recommendKeyword != null && !TextUtils.isEmpty(recommendKeyword.getName())) {
                            view.getSearchRecommend().setText(recommendKeyword.getName());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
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
        SearchIntent.start(view.getHostActivity(), "intent_search_from_normal_start",
                StatParamBuilder.reportPageEvent(false, "首页", "搜索"), recommendKeyword);
    }
}
