/*
 * Hosts the rush-buy section of the home page. It inflates a layout with a coordinator, an app
 * bar, a tab indicator and a view pager, and hands these to IndexDdqPresenterImpl through the
 * IndexDdqView getters. initViews records each app-bar offset and marks the fragment prepared, and
 * loadIfReady asks the presenter to build the data once the fragment is visible, prepared and its
 * pager has no adapter yet. The floating-button, coordinator and app-bar views are kept in static
 * fields so the list pages can reach them, and onDestroyView nulls them.
 */
package com.syvalor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.syvalor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.ui.widget.HackyViewPager;
import com.syvalor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.syvalor.shoppingguide.util.common.LogUtil;
import com.syvalor.shoppingguide.util.stat.PageStatHelper;

/**
 * 首页抢购类目导航
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded, negative as it
     * collapses. IndexDdqNewListFragment reads it to choose between expanding the bar and allowing
     * pull-to-refresh.
     */
    public static int scrollOffset = 0;
    /**
     * Static so list pages can expand it; it holds a view only between this fragment's
     * inflateViews and onDestroyView.
     */
    public static AppBarLayout appBarLayout;
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatToTopLayout;
    private static TextView floatNumCurrent,
            floatNumTotal;
    //---Bind View---//
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    //---Presenter---//
    private IndexDdqPresenter presenter;
    public static CoordinatorLayout coordinatorLayout;

    /**
     * True for every key code except back, so KEYCODE_BACK gives false.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void initViews() {
        // appBarLayout is set in inflateViews, so that must have run before this point, or this
        // call throws NullPointerException.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // Set before loadIfReady so this call can start loading if the page is already visible;
        // without it loadIfReady returns at once.
        isPrepared = true;
        loadIfReady();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void loadIfReady() {
        // Loads only when the page is both visible and set up by initViews.
        if (!isVisibleToUser || !isPrepared) return;
        try {
            // A pager that already has an adapter was filled before, so initData runs once per
            // view; any exception from it is logged rather than thrown.
            if (viewpager.getAdapter() == null) {
                if (viewpager != null) {
                    presenter.initData();
                }
            }
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Also fills the static view fields that IndexDdqNewListFragment reads through this
        // class's static getters.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // Records this page under its name with an empty detail.
        PageStatHelper.recordPage(getPageName(), "");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isDataLoaded) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static views so the destroyed view tree is not held past its life; list pages
        // that call the static getters after this get null.
        floatBtnLayout = null;
        floatBtnNumLayout = null;
        floatToTopLayout = null;
        floatNumCurrent = null;
        floatNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
        //解绑view
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        // Returns the child fragment manager, so fragments the presenter adds through it are
        // nested in this fragment.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getTabBackgroundLayout() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

}
