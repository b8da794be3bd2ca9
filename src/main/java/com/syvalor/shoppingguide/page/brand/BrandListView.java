/*
 * What the brand-category presenter needs from its screen: the host activity, the two lists, and
 * the loading, error and swipe views that LoadingCallback toggles.
 */
package com.syvalor.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syvalor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 品牌分类页View层
 */
public interface BrandListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Sent as "cid" on the brand/list route, so it must be the id of the category this page was
     * built for.
     */
    int getPageId();

    String getPageName();

    String getPageStat();

    ImageView getBackgroundImage();

    RecyclerView getBrandRecycler();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    String getPageUrl();
}
