/*
 * The views the entry goods list screen hands to NineGatherGoodsListPresenter: the list with its
 * float button, the loading and error layouts, the swipe layout passed on to LoadingCallback, and
 * the host activity whose intent carries the entry tag.
 */
package com.syvalor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 9.9专区商品列表View层
 */
public interface NineGatherGoodsListView {

    LinearLayout getErrorReloadLayout();

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getGoodsRecyclerView();

    /**
     * Handed, together with the goods list, to both FloatBtnHelper.bind and FloatBtnHelper.show.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();

    /** The requests out for the views, dropped when the views go. */
    CompositeDisposable getHelper();
}
