/*
 * Shows the user's collected goods. It inflates its own layout, pads the header by the status bar
 * height, and passes its bound views to a CollectPresenterImpl through the CollectView getters. It
 * asks the presenter for data with code 70002 when views are set up, and with 70001 each time the
 * page becomes visible or is pulled to refresh. initPresenter must run before initViews, because
 * initViews calls presenter.init and presenter.loadData. The first time the page becomes visible,
 * a logged-out user is sent to UserLoginActivity.
 */
package com.syvalor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.page.favorite.CollectView;
import com.syvalor.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.syvalor.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.syvalor.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.util.common.LogUtil;
import com.syvalor.shoppingguide.util.common.LoginStateChecker;
import com.syvalor.shoppingguide.util.common.StatusBarUtil;
import com.syvalor.shoppingguide.util.stat.PageStatHelper;

/**
 * 首页 - 收藏
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {
    /**
     * UI
     */
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;// 收藏商品的管理
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;// 失效选择框
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;// 失效提醒
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;// 失效-括号1
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;// 失效商品数量
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;// 失效-括号2
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;// 全选选择框
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;// 全选提醒
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;// 全选-括号1
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;// 总收藏商品数量
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;// 全选-括号2
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList; // 商品列表
    /**
     * initViews registers this fragment as the refresh listener, so a pull gesture ends in
     * onRefresh and presenter.loadData(70001).
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * net-error
     */
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload; // 网络错误下的-重新加载
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload; // 重新加载按钮
    /**
     * loading
     */
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading; // 加载中显示
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;// 加载中文字显示
    /**
     * 未登录
     */
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;// 未登录
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;// 去登录

    /**
     * Presenter
     */
    private CollectPresenter presenter;
    private LinearLayout topBaseLayout;

    /**
     * Data
     */
    private String title = "Title";

    /**
     * Fragment - Method
     */
    public static IndexCollectFragment newInstance(String tag) {
        // The tag travels in the arguments Bundle under the "tag" key. Bundle arguments survive
        // re-creation of the fragment by the system, which constructor parameters would not.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment indexCollectFragment = new IndexCollectFragment();
        indexCollectFragment.setArguments(args);
        return indexCollectFragment;
    }

    /**
     * V-User
     */
    private boolean loginChecked = false;

    /**
     * The check runs once per fragment instance. loginChecked is set on both branches, so after
     * the first call, whether logged in or not, later calls return at once.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginStateChecker.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                // getActivity() is dereferenced without a check. The only caller is onVisible, and
                // only after isViewCreated is true.
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * V - Override
     */

    @Override
    public CheckBox getCheckboxCollectAll() {
        // These CollectView getters give the presenter the bound views. They return null before
        // ButterKnife.bind runs and again after onDestroyView unbinds.
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public RecyclerView getGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills every @Bind field from the view returned by the base class. It
        // throws if that view lacks any of the bound ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        // Marks the views as ready for loadIfReady, which also needs isVisibleToUser before it
        // does anything.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The title is reset to an empty string before it is shown, so the header text starts
        // blank whatever value the field held.
        title = "";
        tvGoodsListTitle.setText(title);
        /**
         * V-P
         */
        presenter.init();
        /**
         * V-Data
         */
        presenter.loadData(70002);
        // This runs after isPrepared is set, so the readiness check already sees the views as
        // prepared.
        loadIfReady();
    }


    /**################################ My Code Start ###############################*/

    @Override
    public void initPresenter() {
        // Passing this as the CollectView means the presenter reaches the screen only through the
        // getters here. presenter stays null until this runs.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    protected void loadIfReady() {
        // This requests no data itself. Loads come only from initViews, onVisible and onRefresh.
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception error) {
                LogUtil.error("IndexFragments-error-->" + error.toString());
            }
        }
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the view itself later. The result goes into
        // the inherited rootView field.
        this.rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        /**
         * 状态栏沉浸
         */
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_collect_top_base);
        // Top padding equals the status bar height. The left, right and bottom padding are set to
        // 0, which replaces any padding the layout declared for this view.
        int topPadding = StatusBarUtil.getStatusBarHeight();
        topBaseLayout.setPadding(0, topPadding, 0, 0);
    }

    /**
     * Fragment - Life
     */

    @Override
    protected void onVisible() {
        super.onVisible();
        // isViewCreated guards against visibility changes that arrive before the view and
        // presenter are ready.
        if (isViewCreated) {
            // Each transition to visible reloads with code 70001. It then runs the one-time login
            // check and records a page visit under an empty page name.
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            PageStatHelper.recordPage(getContext(), "");//进入界面 - 统计
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same request code as becoming visible, 70001.
        presenter.loadData(70001);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {

            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes after the base teardown. From here on every getter returns null.
        ButterKnife.unbind(this);
    }

    /**
     * Override
     */

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled, so any click routed to this listener does nothing.
        switch (v.getId()) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }
    /**################################ My Code End ###############################*/

    /**#################### Butter Knife Code Start ():-> #################*/
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack; // 左侧返回按钮
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;// 收藏管理
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;//失效基础
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;// 失效选择框
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;// 全选基础
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;// 全选选择框
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete; // 收藏删除
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;// 浮动按钮ToTop
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;// 浮动按钮数量
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;// 浮动按钮当前商品号
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;// 浮动按钮总数
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;// ToTop
    /**
     * initViews writes the emptied title into this view.
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle; // List Title
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;// 无网络-设置
    /**#################### Butter Knife Code End !#################*/


}
