/*
 * What the brand-page presenter needs: the activity, title, tabs, pager and error views that it
 * fills from the brand/cates answer.
 */
package com.syvalor.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvalor.shoppingguide.ui.activity.base.BaseFgActivity;
import com.syvalor.shoppingguide.ui.widget.HackyViewPager;
import com.syvalor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 品牌页View层
 */
public interface BrandView {

    /**
     * Supplies both the intent with the title extra and the fragment manager for the pager's
     * pages.
     */
    BaseFgActivity getActivity();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();
}
