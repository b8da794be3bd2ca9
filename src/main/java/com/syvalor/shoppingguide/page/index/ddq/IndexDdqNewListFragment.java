/*
 * Shows the goods list of one rush-buy round as a page of the rush-buy section. newInstance stores
 * the round and its index in the arguments, inflateViews reads them back, initViews sets up a
 * vertical recycler and marks the page prepared, and loadIfReady then asks
 * IndexDdqListPresenterImpl to build the list and request its first data. A swipe-to-load layout
 * triggers refreshes through onRefresh, and its touch listener first expands the parent fragment's
 * app bar on a downward drag. The app bar, coordinator and floating-button views come from
 * IndexDdqNewFragment's static fields, so they can be used only while that fragment's view exists.
 */
package com.syvalor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.model.RushBuyRoundBean;
import com.syvalor.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.syvalor.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.syvalor.shoppingguide.util.common.LogUtil;
import com.syvalor.shoppingguide.util.stat.PageStatHelper;
import com.syvalor.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 限时抢购子页
 * presenter的构建采用构造函数实现
 */
public class IndexDdqNewListFragment extends BaseChildFragment implements
        OnRefreshListener, OnItemClickListener, IndexDdqListView {
    /**
     * Static flag shared by all list pages: 1 after any page's onResumeView and 0 after any page's
     * onPauseView, so it reflects the last such call, not one particular page.
     */
    public static int pageShowing = 0;
    private int requestCount = 0;
    //---Bind View---//
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Raw screen position of the previous touch event, used to work out the direction of each
     * move.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;
    //---Presenter---//
    private IndexDdqListPresenter presenter;

    private LinearLayoutManager layoutManager;
    private int pageIndex;
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;

    /**
     * The index is stored with putSerializable, so it is boxed to an Integer. getInt in
     * inflateViews still reads it back because the Bundle keeps the boxed value under the same
     * key.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean item, int index) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", item);
        bundle.putSerializable("page_index", index);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the content view built by the base class; until this runs
        // the bound fields are null.
        ButterKnife.bind(this, contentView); // 绑定view
        return contentView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        if (isVisibleToUser) {
            if (roundBean.getRound_show() != null) {
            }
        }
    }

    @Override
    protected void loadIfReady() {
        // Requires both a created view and a finished initViews; layoutManager and
        // recyclerGoodsList can be used only after that.
        if (isViewCreated) {
            if (isPrepared) {
                presenter.updateCurrentItem(1); // 获取当前item
                // No adapter means the list was never built, so initList and the first request
                // with code 70004 run, but only while the fragment is attached to an activity.
                // Otherwise the presenter is told the first visible row, for example 3 when rows 0
                // to 2 are scrolled off.
                if (recyclerGoodsList.getAdapter() == null) {
                    if (activity != null) {
                        presenter.initList();
                        presenter.requestData(70004); // 加载数据
                    }
                } else {
                    presenter.updateCurrentItem(layoutManager.findFirstVisibleItemPosition()); // 获取当前item
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getHeaderText() {
        // This page has no header text, so the caller gets null.
        return null;
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Delegates to the parent fragment's static field, which is null before that fragment's
        // inflateViews and after its onDestroyView.
        return IndexDdqNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexDdqNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexDdqNewFragment.getFloatToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // The arguments come from newInstance; a fragment built without them throws here.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void initViews() {
        // The layout manager must be set before loadIfReady below, which reads its first visible
        // position when an adapter exists.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        isPrepared = true;
        loadIfReady();
        // 下拉
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates are relative to the screen, so they stay stable while the list
                // or app bar moves under the finger.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                int offsetX;
                int offsetY;
                switch (event.getAction()) { // 获取手势事件
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = x;
                        lastTouchY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Offsets are measured from the previous event, not from the down point: a
                        // drag from y 500 to 520 gives offsetY 20, which is a downward move.
                        offsetX = x - lastTouchX;
                        offsetY = y - lastTouchY;
                        //更新触摸点的位置
                        lastTouchX = x;
                        lastTouchY = y;
                        if (offsetY > 0) { // 下拉操作
                            // 已经向下滑动到最顶部
                            // 此时下拉刷新设置为false
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                // With the app bar partly collapsed (scrollOffset below 0), a
                                // downward drag first expands the bar and disables refresh, so
                                // this pull does not start a refresh. Once the bar is back at 0,
                                // the next downward move enables refresh again.
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else { // 没有向下滑动到最顶部的时候
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }
                return false; // 此处返回false，是为了将事件在交给recycler处理
            }

        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh sends the request with code 70001, not the 70004 used by the first
        // load.
        presenter.requestData(70001);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // Reloads the round from the arguments if it was lost. roundShow + "" turns a null
            // round_show into the text null.
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            PageStatHelper.recordPage(getPageName(), roundShow + "");
            // The page position is recorded one-based, so index 0 is sent as 1.
            PageStatHelper.recordPageDetail(getPageName(), (pageIndex + 1) + "", "", roundShow, roundShow + "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView(); // 解绑
        ButterKnife.unbind(this);
    }

    @Override
    public void onResumeView() {
        super.onResumeView();
        // Marks a list page as showing while it is resumed.
        pageShowing = 1;
    }

    @Override
    public void onPauseView() {
        super.onPauseView();
        pageShowing = 0;
    }

}
