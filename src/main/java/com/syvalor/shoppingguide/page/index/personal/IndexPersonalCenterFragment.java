/*
 * Shows the personal-center tab page and hands its widgets to a presenter that fills them.
 * inflateViews inflates the layout and sizes two spacer views to the status bar height.
 * onCreateView then binds the annotated fields through the view binder. initViews wires the
 * settings click, starts the presenter's load, attaches the scroll listener and marks the page
 * prepared. Each time the page becomes visible it asks the presenter to refresh, reload and show,
 * then records a page statistic. onDestroyView clears the bound fields, so the getters the
 * presenter uses return null after that.
 */
package com.syvalor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.syvalor.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.syvalor.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.ui.widget.MyGridView;
import com.syvalor.shoppingguide.ui.widget.NotifyingScrollView;
import com.syvalor.shoppingguide.ui.widget.pic.UImageView;
import com.syvalor.shoppingguide.util.common.StatusBarUtil;
import com.syvalor.shoppingguide.util.ScrollAnimUtils;
import com.syvalor.shoppingguide.util.stat.PageStatHelper;

/**
 * 首页 - 个人中心Fragment
 *
 */

public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener,
        PersonalCenterView {


    /**
     * These fields are package-private because the view binder in the same package writes them
     * directly. Making them private would break binding.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;                    // 标题栏
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;                    // 设置
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;                         // 滚动布局

    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;                           // 个人logo
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;                        // 个人的登陆状态文字

    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;                          // 签到Base
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;                       // 签到布局
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;                                    // 签到文字
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;                        // 未签到
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;                                // 未签到提醒文字

    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;                    // 积分信息布局
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;       // 积分规则
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;                 // 积分数量
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;    // 提现
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;       // 商城
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month; // 本月预估收益
    @Bind(R.id.tv_personal_module_point_info_estimate_today)
    TextView tv_personal_module_point_info_estimate_today;      // 当日预估收益

    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;                  // 商品状态布局

    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;                            // 我的订单
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;                             // 我的收藏
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;                           // 我的足迹

    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;        // 配置活动Base布局
    @Bind(R.id.img_personal_center_config_act)
    UImageView img_personal_center_config_act;                  // 配置活动Img

    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;          // 淘客工具
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;                   // 淘客工具

    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;          // 平台活动
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;                   // 平台活动

    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;             // 常用工具
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;                      // 常用工具


    /**
     * These two are not bound by annotation. They are looked up by id in inflateViews, before
     * binding happens.
     */
    View topBaseFirst, topBaseSecond;           // 与状态栏等高的View

    /**
     * Created in initPresenter with this fragment as its view. initViews calls load on it without
     * a null check, so initPresenter must run first.
     */
    private PersonalCenterPresenter presenter;

    /**
     * 动态修改顶部View高度
     **/
    private void setTopBaseHeight(int statusHeight) {
        // A single params object is shared by both spacer views, so a later change to one view's
        // params also changes the other's. The width assignment below only repeats what the
        // constructor already set.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = statusHeight;
        topBaseFirst.setLayoutParams(params);
        topBaseSecond.setLayoutParams(params);
    }

    /**
     * Returns false only for KEYCODE_BACK. The event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 初始化Scroll滚动监听
     */
    private void initScrollListener() {
        // On each scroll change the new vertical offset t and the previous offset oldt go to
        // ScrollAnimUtils for the first spacer and the title bar. The second spacer is not passed
        // and so is left as it is.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView
                .OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                ScrollAnimUtils.applyScroll(getContext(), t, oldt, topBaseFirst);
                ScrollAnimUtils.applyScroll(getContext(), t, oldt,
                        linear_personal_title_base);
            }
        });
    }

    /**
     * 打开用户设置
     */
    private void openUserSetting() {
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Stores the given tag in the arguments bundle under the key "tag". A null tag is stored as
     * null.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public UImageView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getTkToolsBaseLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }

    /**
     * Returns the activity field held by the base class, not a fresh getActivity() lookup.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the view to bind. Binding has to follow this call, because before
        // it the annotated fields are still null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent newIntent) {

    }

    @Override
    protected void initViews() {
        // Only the settings row is registered with this listener here. onClick dispatches on the
        // view id, so it handles nothing else.
        linear_personal_to_setting.setOnClickListener(this);
        // The presenter starts loading before the scroll listener is attached and before
        // isPrepared is set.
        presenter.load();
        initScrollListener();
        // isPrepared is set just before loadIfReady, which returns early unless both this flag and
        // isDataLoaded are true.
        isPrepared = true;
        loadIfReady();
    }

    @Override
    public TextView getPointNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    public TextView getEstimateMonthText() {
        return tv_personal_module_point_info_estimate_this_month;
    }


    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityBaseLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBaseLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    protected void loadIfReady() {
        if (!isDataLoaded || !isPrepared) {
            return;
        }
        try {
            isDataLoaded = true;

        } catch (Exception ignored) {
        }
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false, so the inflated tree is kept in rootView without being added to
        // container.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center,
                container, false);

        //初始化状态栏
        int height = StatusBarUtil.getStatusBarHeight();
        // Both spacers must be found before setTopBaseHeight, which dereferences them.
        topBaseFirst = rootView.findViewById(R.id.index_personal_top_base);
        topBaseSecond = rootView.findViewById(R.id.index_personal_top_base1);
        setTopBaseHeight(height);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The base onVisible runs first, and this method returns early when isVisibleToUser is
        // false.
        if (!isVisibleToUser) {
            return;
        }
        // The three presenter calls run in a fixed order: refresh, reload, onShow. If no presenter
        // exists yet they are skipped, but the page statistic is still recorded.
        if (presenter != null) {
            presenter.refresh();
            presenter.reload();
            presenter.onShow();
        }
        PageStatHelper.recordPage(getContext(), "");
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (!isVisibleToUser) {
            return;
        }

    }

    @Override
    public TextView getLoginRegisterText() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindText() {
        return tv_sign_remind;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class's teardown. It nulls every bound field, so nothing may touch
        // those fields or the view getters after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public void onClick(View v) {
        // Only the settings row's id leads to an action, which opens UserSettingNewActivity from
        // the host activity. Clicks from any other view fall through unhandled.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openUserSetting();
                break;
        }
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public void onPauseView() {
        super.onPauseView();


    }

    @Override
    public void onResumeView() {
        super.onResumeView();
        // The base resume work runs regardless, and then the method returns when the page is not
        // visible to the user.
        if (!isVisibleToUser) {
            return;
        }

    }

    @Override
    public TextView getEstimateTodayText() {
        return tv_personal_module_point_info_estimate_today;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActBaseLayout() {
        return linear_personal_center_config_act_base;
    }
}
