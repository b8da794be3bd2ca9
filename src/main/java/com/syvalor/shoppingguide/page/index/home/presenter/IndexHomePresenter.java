/*
 * Drives the home tab's content through IndexHomeView. loadData fetches the level-1 categories and
 * rebuilds the tab titles and goods pages, which the tab layout, the category grid and
 * getPageFragment all read; initSearchRecommend, initFloatAd and refreshOnVisible each make their
 * own request and update one part of the page. Every request goes into the view's helper, and
 * failures pass silently except in loadData, which shows the net-error view.
 */
package com.syvalor.shoppingguide.page.index.home.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.model.EntryBean;
import com.syvalor.shoppingguide.model.UserBean;
import com.syvalor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvalor.shoppingguide.network.ApiCallback;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.page.goods.GoodsListFragment;
import com.syvalor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.syvalor.shoppingguide.page.index.home.IndexHomeView;
import com.syvalor.shoppingguide.ui.adapter.FragmentPageAdapter;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.util.common.LoginStateChecker;
import com.syvalor.shoppingguide.util.intent.SearchIntent;
import com.syvalor.shoppingguide.util.stat.tracker.event.StatParamBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the tabs (精选 and the level-1 categories) with a goods page each, the pop-up grid of the
 * same tabs, the hot keyword, the sign state and unread dot, and the float ad.
 */
public class IndexHomePresenter {

    /**
     * Static, so it outlives this presenter and is shared with any code reading it; each
     * successful hot search clears and refills it, and a null answer leaves it empty.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;
    /**
     * Null until a hot keyword with assign 1 arrives; toSearch passes it on as it stands.
     */
    private Goods_Search_Hot_New recommendKeyword;
    /**
     * titles and pages run in parallel: index 0 is 精选, and index i holds the i-th tab's title and
     * its goods page.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<GoodsListFragment> pages = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * On failure the net-error view shows; its reload button asks again for the tabs, the hot
     * keyword and the float ad.
     */
    public void loadData() {
        // Each attempt hides the error view first and sets the reload handler again.
        view.getErrorReloadBase().setVisibility(View.GONE);
        view.getErrorReloadBase().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
                initSearchRecommend();
                initFloatAd();
            }
        });
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getCategories(ApiSigner.params(view.getHostActivity(), "list/cates")),
                new ApiCallback<List<CategoryLevel1>>() {
                    @Override
                    public void onSuccess(List<CategoryLevel1> categories) {
                        // Clearing first means a reload rebuilds the tabs instead of adding a
                        // second set.
                        titles.clear();
                        pages.clear();
                        titles.add("精选");
                        // 精选 has no category filter; each category page filters by cid. For
                        // categories with ids 5 and 9: titles are 精选 then their names, pages are
                        // unfiltered, cid 5 and cid 9.
                        pages.add(GoodsListFragment.newInstance());
                        for (CategoryLevel1 category : categories) {
                            titles.add(category.getName());
                            pages.add(GoodsListFragment.newInstance("cid", String.valueOf(category.getId())));
                        }
                        // The child fragment manager is used because the goods pages live inside
                        // the home fragment.
                        view.getViewPager().setAdapter(new FragmentPageAdapter(view.getFragment().getChildFragmentManager(), titles, pages));
                        view.getTabLayout().setViewPager(view.getViewPager());
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.getErrorReloadBase().setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * Fills hotSearchList; the search bar shows the keyword whose assign is 1.
     */
    public void initSearchRecommend() {
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getHotSearch(ApiSigner.params(view.getHostActivity(), "search/hot")),
                new ApiCallback<List<Goods_Search_Hot_New>>() {
                    @Override
                    public void onSuccess(List<Goods_Search_Hot_New> keywords) {
                        hotSearchList.clear();
                        if (keywords != null) {
                            hotSearchList.addAll(keywords);
                        }
                        // The last keyword with assign 1 wins: for assigns 0, 1, 1 it is the
                        // third. If none has 1, the previous recommendKeyword stays.
                        for (Goods_Search_Hot_New keyword : hotSearchList) {
                            if (keyword.getAssign() == 1) {
                                recommendKeyword = keyword;
                            }
                        }
                        // With no usable name the search bar keeps the text it had.
                        if (recommendKeyword != null && !TextUtils.isEmpty(recommendKeyword.getName())) {
                            view.getSearchRecommend().setText(recommendKeyword.getName());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }));
    }

    /**
     * The not-signed look and no unread dot, until refreshOnVisible has the server's answer.
     */
    public void initSignState() {
        showSignState(false, 0);
    }

    /**
     * Exactly one of the signed and not-signed layouts is visible; the dot shows only for an
     * unread count above 0.
     */
    private void showSignState(boolean signed, int unread) {
        view.getSignLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
        view.getMsgPoint().setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public void initFloatAd() {
        // The ad stays hidden unless the answer has an image; a null ad or empty image ends the
        // callback early.
        view.getDragFloatAd().setVisibility(View.GONE);
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getEntry(ApiSigner.params(view.getHostActivity(), "ad/float")),
                new ApiCallback<EntryBean>() {
                    @Override
                    public void onSuccess(EntryBean ad) {
                        if (ad == null || TextUtils.isEmpty(ad.getImage())) {
                            return;
                        }
                        view.getDragFloatAd().setVisibility(View.VISIBLE);
                        Glide.with(view.getHostActivity()).load(ad.getImage()).into(view.getFloatImage());
                        // Close only hides the ad; the next initFloatAd asks again.
                        view.getFloatClose().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.getDragFloatAd().setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }));
    }

    public void initCategoryGrid() {
        // The grid lists the same titles as the tabs, 精选 first.
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, titles));
    }

    public void handlePushUrl(String keyword) {
        Goods_Search_Hot_New pushed = new Goods_Search_Hot_New();
        pushed.setName(keyword);
        // A pushed keyword goes straight to search, with the stats event marked as coming from a
        // push on 首页.
        SearchIntent.start(view.getHostActivity(), "intent_search_from_push",
                StatParamBuilder.reportPageEvent(true, "首页", "推送"), pushed);
    }

    public BaseChildFragment getPageFragment(int position) {
        // Valid for 0 up to the tab count minus one once loadData has succeeded; before that pages
        // is empty.
        return pages.get(position);
    }

    /**
     * Logged in, today's sign state and the unread dot as the server says; logged out, the
     * not-signed look.
     */
    public void refreshOnVisible() {
        // Logged out, no request is made.
        if (!LoginStateChecker.isLogin(view.getHostActivity())) {
            initSignState();
            return;
        }
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getUser(ApiSigner.params(view.getHostActivity(), "user/info")),
                new ApiCallback<UserBean>() {
                    @Override
                    public void onSuccess(UserBean user) {
                        showSignState(user.isSigned_today(), user.getUnread());
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }));
    }

    private GifView signGif() {
        // The sign GIF is looked up inside the sign layout on each call.
        return (GifView) view.getSignLayout().findViewById(R.id.gf_index_home_sign_pic);
    }

    public void startPlay() {
        signGif().play();
    }

    public void stopPlay() {
        signGif().pause();
    }

    public void toSearch() {
        // recommendKeyword may still be null here if no hot keyword with assign 1 has come.
        SearchIntent.start(view.getHostActivity(), "intent_search_from_normal_start",
                StatParamBuilder.reportPageEvent(false, "首页", "搜索"), recommendKeyword);
    }
}
