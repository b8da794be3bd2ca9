/*
 * Shows one brand category page as a lazily loaded child fragment. newInstance packs the page
 * arguments into a Bundle, and initViews reads them back, loads the background image and marks the
 * fragment prepared. loadIfReady starts the BrandListPresenterImpl only when the page is both
 * visible and prepared and the list has no adapter yet, and pull-to-refresh reloads it with a
 * different code. The static pageVisible flag is shared by every instance and set to 1 or 0 on
 * resume and pause.
 */
package com.syvalor.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.syvalor.shoppingguide.page.brand.presenter.BrandListPresenterImpl;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.syvalor.shoppingguide.util.common.LogUtil;
import com.syvalor.shoppingguide.util.stat.tracker.event.StatParamBuilder;
import com.syvalor.shoppingguide.util.intent.NetSettingIntent;

public class BrandCategoryListFragment extends BaseChildFragment implements OnRefreshListener, OnItemClickListener, BrandListView {

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private BrandListPresenter presenter;
    private String pageName;
    private int pageId;
    private String pageStat;
    /**
     * Only currentPage has an explicit initializer, and pageIndex is set from the arguments in
     * initViews.
     */
    private int pageIndex, currentPage = 0;
    String url;

    /**
     * Because this is static, the last instance to resume or pause decides its value for all
     * pages.
     */
    public static int pageVisible = 0;

    /**
     * The Bundle keys must match the ones read in initViews and onVisible. pageStat is stored as a
     * Serializable, but getString still reads it back because it is a String.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName, int pageIndex, String url, String pageStat) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putInt("page_index", pageIndex);
        bundle.putString("page_url", url);
        bundle.putSerializable("page_from_stat", pageStat);
        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the root view returned by the base class, and onDestroyView
        // undoes this.
        ButterKnife.bind(this, rootView);
        return rootView;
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
        if (isPrepared) {

        }
    }

    @Override
    protected void loadIfReady() {
        LogUtil.debug("BrandCategoryListFragment-lazyLoad-isVisible-->" + isVisibleToUser);
        // A list adapter that is already set means the data was loaded before, so becoming visible
        // again does not reload. Any exception from the presenter is caught and dropped, which
        // leaves the page as it was.
        if (isVisibleToUser && isPrepared) {
            try {
                if (recyclerList.getAdapter() == null && activity != null) {
                    // init must run before loadData so the presenter is set up before the first
                    // request, which uses code 70004.
                    presenter.init();
                    presenter.loadData(70004);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrandListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageStat() {
        return pageStat;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandRecycler() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorLayout() {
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
    public String getPageUrl() {
        return url;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingIntent.start(getActivity());
            }
        });
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initViews() {
        // Defaults apply when a key is missing: page id -1 and page index 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        // The page position is passed as one more than the index, so for example index 0 becomes
        // "1".
        pageStat = StatParamBuilder.reportPageEvent(false, getArguments().getString("page_from_stat"), (pageIndex + 1) + "");
        url = getArguments().getString("page_url");

        // The placeholder drawable is shown until the image at the page url has loaded.
        Glide.with(getActivity()).load(url).placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);

        // isPrepared must be set before calling loadIfReady, which otherwise returns without
        // loading.
        isPrepared = true;
        loadIfReady();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetErrorListener();
    }

    @Override
    public void onRefresh() {
        // Refreshing reloads through the same presenter, using code 70001 instead of the
        // first-load code 70004.
        presenter.loadData(70001);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isPrepared) {
            LogUtil.debug("BrandCategoryListFragment--onVisible--pageName-->" + pageName);
            // If the fields are null, only the id, name and index are read again from the
            // arguments; pageStat and url are left as they are.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; from then on the bound getters return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResumeView() {
        super.onResumeView();
        pageVisible = 1;
    }

    @Override
    public void onPauseView() {
        super.onPauseView();
        pageVisible = 0;
    }
}
