/*
 * Lists what the rush-buy section fragment hands to IndexDdqPresenterImpl: the error, loading and
 * tab-background layouts, the tab indicator, the view pager, the host activity and a fragment
 * manager.
 */
package com.syvalor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvalor.shoppingguide.ui.widget.HackyViewPager;
import com.syvalor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import io.reactivex.disposables.CompositeDisposable;

public interface IndexDdqView {

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    Activity getHostActivity();

    /**
     * IndexDdqNewFragment returns its child fragment manager here.
     */
    FragmentManager getHostFragmentManager();

    RelativeLayout getTabBackgroundLayout();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

    /** The requests out for the views, dropped when the views go. */
    CompositeDisposable getHelper();

}
