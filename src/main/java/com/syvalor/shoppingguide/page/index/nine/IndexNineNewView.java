/*
 * The contract the 9.9 page's screen gives its presenter. It offers the views that
 * IndexNineNewPresenter fills: the entry strip, the category tabs and pager, and the loading and
 * error layouts. It also gives the host activity and fragment manager, which the presenter needs
 * to start pages and build the pager, and a CompositeDisposable that holds the presenter's
 * requests.
 */
package com.syvalor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syvalor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 9.9包邮View层
 */
public interface IndexNineNewView {

    ViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager provideFragmentManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getNavigationRecyclerView();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    /**
     * Bound to the pager with setViewPager only after the categories arrive and the pager has its
     * adapter.
     */
    CustomTabLayout getTabLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    /** The requests out for the views, dropped when the views go. */
    CompositeDisposable getHelper();
}
