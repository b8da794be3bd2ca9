/*
 * Shows a home-page section made of a top navigation list, a tab strip and a view pager. An
 * IndexNineNewPresenter loads and fills these views, reaching them through the getters of
 * IndexNineNewView. inflateViews builds the layout and stores the refresh container, coordinator
 * and app bar in static fields. initViews then adds the tab strip, looks up the float-button
 * views, lets the app bar offset switch pull-to-refresh on and off, and marks the fragment
 * prepared so loadIfReady can request the first load. onNewIntent passes a push URL to the
 * presenter, and onDestroyView clears the static views and unbinds the injected fields.
 */
package com.syvalor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.aapush.bean.IntentDataBean;
import com.syvalor.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.ui.widget.HackyViewPager;
import com.syvalor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.syvalor.shoppingguide.util.common.LogUtil;
import com.syvalor.shoppingguide.util.common.StatusBarUtil;
import com.syvalor.shoppingguide.util.intent.NetSettingIntent;
import com.syvalor.shoppingguide.util.stat.PageStatHelper;

public class IndexNineNewFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, IndexNineNewView {
    /**
     * Static, so every instance of this fragment shares one value and other classes can reach it
     * without a fragment reference; it is set in inflateViews and nulled in onDestroyView, so it
     * is null outside that window.
     */
    public static SwipeToLoadLayout swipeToLoad;
    private IndexNineNewPresenter presenter;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Float-button views are looked up in initViews and read from outside only through the static
     * getters below.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    /**
     * 0 while the bar is fully expanded and negative while it is scrolled up; only the offset
     * listener in initViews writes it.
     */
    public static int verticalOffset = 0; //当前 AppBarLayout 偏移量
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    private LinearLayout indexNineTopBase; /*状态栏高度 - Padding*/
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload; /*加载失败刷新*/
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting; //设置网络
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload; //重新刷新

    private CustomTabLayout tabLayout;
    private String pushUrl = "";
    /**
     * Both fields are written only in onNewIntent.
     */
    private boolean hasPushJump = false; //有没有 Push Jump Intent

    /**
     * Returns true for every key code except KEYCODE_BACK; the event argument is not consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * These static getters return null before initViews has run and again after onDestroyView.
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Puts tag into the fragment arguments under the key "tag", so it is kept when the system
     * re-creates the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) { //push Jump
        // Reads the source type and the IntentDataBean extras; if either one is missing, the
        // intent is ignored before pushUrl changes. For example, an intent with INTENT_FROM_TYPE
        // set but no intentBean returns at the second check.
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType == null) {
            return;
        }
        if (intentBean == null) {
            return;
        }
        pushUrl = intentBean.getUrl();
        hasPushJump = true;
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + pushUrl);
        // The flag is cleared right after the presenter call, so each accepted intent leads to
        // exactly one handlePushJump.
        if (hasPushJump) {
            presenter.handlePushJump(pushUrl);
            hasPushJump = false;
        }
    }


    @Override
    protected void initViews() {
        // The tab layout is inflated with attachToRoot false and then added explicitly, which
        // makes it a child of indicatorBase so the findViewById on the next line can reach it.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new,
                indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0f, 14.0f);
        tabLayout.setScrollOffset(5);
        // Needs swipeToLoad from inflateViews. Refresh starts disabled, and the offset listener
        // below turns it on once the bar reports an offset of 0 or more.
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setRefreshEnabled(false);
        // These lookups use rootView, so they depend on inflateViews having assigned it first.
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {  // AppBarLayout Scroll 监听
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;
                // For example, an offset of 0 (fully expanded) enables refresh, while -120 after
                // the header scrolls up disables it.
                if (verticalOffset >= 0) {
                    swipeToLoad.setRefreshEnabled(true);
                } else {
                    swipeToLoad.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared must be true before loadIfReady runs, because loadIfReady checks it together
        // with isVisibleToUser.
        isPrepared = true;
        loadIfReady(); /*进入首次加载数据*/
        setNetSettingClick(); /*设置网络*/
    }


    @Override
    public void initPresenter() {
        presenter = new IndexNineNewPresenter(this);
    }

    public void setNetSettingClick() {
        // Starts NetSettingIntent with getActivity() when the error screen's setting text is
        // tapped.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingIntent.start(getActivity());
            }
        });
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void loadIfReady() {
        // Loads only while the fragment is both visible and prepared and the pager still has no
        // adapter, so later calls do nothing once data is shown. For example, visible but not
        // prepared skips the load, while prepared and visible with a null adapter calls
        // loadData(70002).
        if (isVisibleToUser && isPrepared) { //view 加载完毕
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) { //防止Adapter 空指针
            }
        }
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false); // Base View
        indexNineTopBase = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
        // Top padding equal to the status bar height keeps the top block from being drawn under
        // the status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight();
        indexNineTopBase.setPadding(0, statusBarHeight, 0, 0);
        // These static fields are assigned here, before initViews, which uses swipeToLoad and
        // appBarLayout straight away.
        swipeToLoad = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page statistic each time the fragment becomes visible.
        PageStatHelper.recordPage(getContext(), "");
    }

    @Override
    public void onRefresh() { //refresh
        // Called by SwipeToLoadLayout, which can only fire while the offset listener has refresh
        // enabled.
        presenter.refresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isDataLoaded) {
        }
    }

    @Override
    public FragmentManager provideFragmentManager() {
        // The child fragment manager ties any fragment added through it to this fragment's
        // lifecycle rather than the activity's.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoad;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each static view is nulled before unbinding, so no static field keeps the destroyed
        // layout alive; they stay null until the next inflateViews.
        swipeToLoad = null;
        coordinatorLayout = null;
        appBarLayout = null;
        floatBtnLayout = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        ButterKnife.unbind(this);
    }

    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }


    @Override
    public void onClick(View v) {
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
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
