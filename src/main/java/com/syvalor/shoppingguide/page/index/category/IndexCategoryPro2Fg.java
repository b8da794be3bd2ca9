/*
 * Shows a category screen: a vertical tab column of level-one categories beside a pager, with a
 * search bar and loading and error panels. inflateViews finds the tab column and pager, caches the
 * activity, marks the view created and calls loadIfReady. loadIfReady refreshes the search hint
 * and, while the pager has no adapter, starts loadCategoryData. That method installs an empty
 * pager adapter and requests the categories off the main thread; on the main thread it then either
 * sizes the tabs and fills the adapter or shows the error panel, whose button repeats the load.
 * Tab taps and page swipes each move the other, so both stay on the same index.
 */
package com.syvalor.shoppingguide.page.index.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.page.index.category.adapter.CategoryLevel2FgAdapter;
import com.syvalor.shoppingguide.page.index.category.adapter.CategoryTabAdapter;
import com.syvalor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.syvalor.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.syvalor.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.syvalor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabItemView;
import com.syvalor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.syvalor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.util.common.LogUtil;
import com.syvalor.shoppingguide.util.common.StatusBarUtil;
import com.syvalor.shoppingguide.util.intent.NetSettingIntent;
import com.syvalor.shoppingguide.util.intent.SearchIntent;
import com.syvalor.shoppingguide.util.stat.PageStatHelper;
import com.syvalor.shoppingguide.util.stat.tracker.event.StatEventBuilder;
import com.syvalor.shoppingguide.util.stat.tracker.event.StatParamBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 首页分类页面
 */

public class IndexCategoryPro2Fg extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener {
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Entry handed to the search screen; loadHotSearch replaces it on each run, so it is the last
     * list entry with assign 1 or a fresh empty object.
     */
    Goods_Search_Hot_New hotSearchKeyword;

    /**
     * Receives the status bar height as top padding in inflateViews.
     */
    LinearLayout topBaseLayout;

    VerticalTabLayout tabLayout;
    DummyViewPager viewPager;
    /**
     * Cached from getActivity in inflateViews; later calls use it for the fragment manager,
     * resources and the tab adapter, so they need inflateViews to have run.
     */
    FragmentActivity activity;
    /**
     * Rebuilt by each loadCategoryData call; the response callback fills whichever adapter is
     * current at that time through updateAdapterData.
     */
    CategoryLevel2FgAdapter categoryAdapter;

    public IndexCategoryPro2Fg() {
    }

    /**
     * Splits the row between the tab column and the pager, then installs the tab adapter. It uses
     * the views and activity that initViews assigns, so it must only run after initViews.
     * An empty list leaves hasImage false and takes the narrow layout.
     */
    public void showCategories(List<CategoryLevel1> categories) {
        boolean hasImage = false;
        for (CategoryLevel1 level : categories) {
            if (!TextUtils.isEmpty(level.getImage())) {
                hasImage = true;
                break;
            }
        }
        // 一级分类含图片时加宽左侧标签栏
        if (hasImage) {
            // Width 0 with weights splits the row by ratio: on a 1080 px row, 0.3/0.7 gives 324 px
            // of tabs and 756 px of pager, while 0.25/0.75 below gives 270 and 810.
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 0.3f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 0.7f));
        } else {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 0.25f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 0.75f));
        }
        // Converts 45 dp to pixels for each tab row.
        tabLayout.setTabHeight(StatusBarUtil.dp2px(45.0));
        CategoryTabAdapter tabAdapter = new CategoryTabAdapter(activity, categories);
        tabLayout.setTabAdapter(tabAdapter);
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other code; event is not read.
     */
    public static boolean isNotBackKey(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    public static IndexCategoryPro2Fg newInstance() {
        // The fragment carries an empty argument bundle, so it reads no arguments.
        final Bundle args = new Bundle();
        IndexCategoryPro2Fg fragment = new IndexCategoryPro2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadHotSearch() {
        if (tvSearch != null) {
            // Reads a static list held by IndexHomePresenter, so its content depends on what that
            // class has already loaded.
            List<Goods_Search_Hot_New> hotSearchList = IndexHomePresenter.hotSearchList;
            LogUtil.info("IndexCategoryPro2Fg-hotSearchList-->" + hotSearchList.size());
            this.hotSearchKeyword = new Goods_Search_Hot_New();
            // No break: a later match overrides an earlier one, so for assign values 0, 1, 1 the
            // third entry wins; with no match the fresh object from above stays.
            for (Goods_Search_Hot_New tempSearch :
                    hotSearchList) {
                if (tempSearch.getAssign() == 1) {
                    hotSearchKeyword = tempSearch;
                }
            }

            String keyword = hotSearchKeyword.getName();
            // TextUtils.isEmpty treats null and an empty name the same, so either one shows the
            // fixed fallback text.
            if (!TextUtils.isEmpty(keyword)) {
                tvSearch.setText(keyword);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    private void setupTabAndPageListeners() {
        tabLayout.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabItemView tab, int position) {
                // Keeps the pager on the tapped tab's index; onPageSelected below does the reverse
                // for swipes.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTabItemView tab, int position) {
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * Also reached from the reload button and onRefresh, and each call replaces the
     * adapter. The empty adapter is set before the request, so loadIfReady sees a non-null adapter
     * and does not start a second load. INVISIBLE hides the content but keeps its layout space.
     */
    private void loadCategoryData() {
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        ArrayList<CategoryLevel1> categories = new ArrayList<>();
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categories, viewPager, "超级分类");
        viewPager.setAdapter(categoryAdapter);
        viewPager.setPageMargin(StatusBarUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        // The route is signed alone into r, then the whole map is signed again with the activity
        // before the request is sent.
        map.put("r", ApiSigner.sign("list/cates"));

        // The request runs on the io scheduler and both callbacks run on the main thread, since
        // they change views; the subscription is passed to helper.add.
        helper.add(ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getCategories(ApiSigner.sign(map, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseCategoryProNew>() {
                               @Override
                               public void accept(ResponseCategoryProNew responseCategory) {
                                   LogUtil.info("IndexCategoryProFragment--call---->" + responseCategory.getStatus());
                                   if (responseCategory != null) {
                                       List<CategoryLevel1> categories = responseCategory.getData();
                                       // Success swaps the loading panel for the content, sizes
                                       // the tab column from the new list and then fills the pager
                                       // adapter with the same list.
                                       linearLoading.setVisibility(View.GONE);
                                       linearCategoryBase.setVisibility(View.VISIBLE);
                                       showCategories(categories);
                                       updateAdapterData(categories);
                                   } else {
                                       showErrorView();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable e) {
                                   // Any request failure lands here and shows the reload panel
                                   // instead of the content, which stays INVISIBLE.
                                   showErrorView();
                                   LogUtil.info("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                                   LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + e.toString());
                                   e.printStackTrace();
                               }
                           }
                ));
    }

    private void showErrorView() {
        // linearErrorReload is null once ButterKnife.unbind has run, so a failure arriving after
        // the view is gone changes nothing.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // Attached on each error, replacing the previous listener; the retry hides this panel
            // again because loadCategoryData sets it to GONE.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategoryData();
                }
            });
        }
    }

    public void updateAdapterData(List<CategoryLevel1> categories) {
        // Null until the first loadCategoryData; the list passed in goes to the adapter unchanged.
        if (categoryAdapter != null) {
            categoryAdapter.setData(categories);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isDataLoaded) {
        }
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
        // Search bar tap: reports a click event for the category page, then opens search with a
        // page-event string and the current hotSearchKeyword.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatEventBuilder statEventBuilder = new StatEventBuilder();
                statEventBuilder.setEventType("click");
                statEventBuilder.setEventName("超级分类搜索");
                statEventBuilder.setPageName("超级分类");
                statEventBuilder.setEventMode("normal");

                // The event fields are read back from the builder, so the report and the search
                // start use the same page and event names.
                StatParamBuilder.report(activity.getApplicationContext(),
                        statEventBuilder.getEventType(),
                        statEventBuilder.getEventName(),
                        statEventBuilder.getPageName(),
                        statEventBuilder.getEventMode(),
                        statEventBuilder.getEventExtra());

                String param = StatParamBuilder.reportPageEvent(false, statEventBuilder.getPageName(), statEventBuilder.getEventName());
                SearchIntent.start(activity, "intent_search_from_normal_start", param, hotSearchKeyword);
            }
        });
        setupTabAndPageListeners();
        setNetErrorListener();
    }

    @Override
    public void onFirstShow() {
    }

    public void setNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the network settings screen from the error panel.
                NetSettingIntent.start(getActivity());
            }
        });
    }

    @Override
    protected void loadIfReady() {
        // Both flags must hold: isViewCreated is set in inflateViews, and isVisibleToUser comes
        // from the base class.
        if (isVisibleToUser && isViewCreated) {
            // The search hint is refreshed on every passing call, while categories load only when
            // the pager still has no adapter.
            loadHotSearch();
            try {
                if (viewPager.getAdapter() == null) {
                    loadCategoryData();
                }
            } catch (Exception e) {
                // Errors while starting the load are logged and dropped, so the fragment stays up
                // with whatever views it already showed.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * This is where the tab, pager and activity fields get their values. The status bar
     * height becomes top padding so the content starts below it. isViewCreated is set before
     * loadIfReady so its check can pass.
     */
    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro2, container, false);
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_category_top_base);
        int statusBarValue = StatusBarUtil.getStatusBarHeight();
        topBaseLayout.setPadding(0, statusBarValue, 0, 0);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (DummyViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        // OVER_SCROLL_ALWAYS shows the over-scroll effect even when the content does not fill the
        // pager.
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        activity = getActivity();
        isViewCreated = true;
        loadIfReady();
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // Records this page under the category page label each time it starts.
        PageStatHelper.recordPage(getPageName(), "超级分类");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from scratch: a new empty adapter replaces the old one before
        // the new request.
        loadCategoryData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the seven bound fields through the ViewBinder; tabLayout, viewPager and
        // topBaseLayout, found by id, keep their references.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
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
