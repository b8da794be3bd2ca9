/*
 * What the home presenter needs from the home page: its views, its host activity and fragment, and
 * a holder for its requests. The presenter reaches the page only through these getters.
 */
package com.syvalor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvalor.shoppingguide.ui.widget.HackyViewPager;
import com.syvalor.shoppingguide.ui.widget.MyGridView;
import com.syvalor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 首页View层
 */
public interface IndexHomeView {

    View getPHolder();

    View getMsgPoint();

    RelativeLayout getSignBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignLayout();

    LinearLayout getStrategyBtn();

    HackyViewPager getViewPager();

    LinearLayout getDragFloatAd();

    LinearLayout getFloatClose();

    ImageView getFloatImage();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getStrategyContainer();

    TextView getSearchRecommend();

    LinearLayout getErrorReloadBase();

    /**
     * Used for request signing, image loading and search intents.
     */
    Activity getHostActivity();

    /**
     * Its child fragment manager holds the goods pages of the home tabs.
     */
    Fragment getFragment();

    /** The requests out for the views, dropped when the views go. */
    CompositeDisposable getHelper();
}
