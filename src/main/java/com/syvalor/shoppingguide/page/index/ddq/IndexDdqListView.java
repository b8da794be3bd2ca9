/*
 * Lists what a limited-time rush-buy list page hands to its presenter: the goods recycler and its
 * layout manager, the round being shown, the swipe-refresh, empty, error, loading and
 * floating-button layouts, and the host activity. IndexDdqNewListFragment implements it and serves
 * the floating-button, coordinator and app-bar views from the parent fragment's static fields.
 */
package com.syvalor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syvalor.shoppingguide.model.RushBuyRoundBean;
import com.syvalor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 类描述：限时抢购fragment，回传接口
 */
public interface IndexDdqListView {

    BetterRecyclerView getRecyclerGoodsList();

    /**
     * The rush-buy round this page lists; in IndexDdqNewListFragment it is read from the fragment
     * arguments.
     */
    RushBuyRoundBean getRoundBean();

    String getHeaderText();

    String getFooterText();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    Activity getHostActivity();

    boolean getUserVisibleHint();

    /** The requests out for the views, dropped when the views go. */
    CompositeDisposable getHelper();

}
