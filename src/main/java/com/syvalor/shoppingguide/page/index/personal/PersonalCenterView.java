package com.syvalor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvalor.shoppingguide.ui.widget.MyGridView;
import com.syvalor.shoppingguide.ui.widget.pic.UImageView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 个人中心View层
 */
public interface PersonalCenterView {

    //获取用户的LOGO
    ImageView getUserLogo();

    /** The requests out for the views, dropped when the views go. */
    CompositeDisposable getHelper();


    // 获取登陆注册的文字
    TextView getLoginRegisterText();

    // 获取签到文字
    TextView getSignRemindText();

    // 获取签到的base布局
    RelativeLayout getSignBaseLayout();


    // 签到布局
    LinearLayout getSignInLayout();


    // 未签到布局
    LinearLayout getNotSignRemindLayout();

    // 是否签到文字
    TextView getNotSignRemindText();

    // 积分布局
    LinearLayout getPointInfoLayout();


    // 积分规则布局
    LinearLayout getPointRulesLayout();


    //提现布局
    LinearLayout getPointWithdrawLayout();
    //商城布局
    LinearLayout getPointStoreLayout();


    //积分
    TextView getPointNumText();


    //本月预估收益
    TextView getEstimateMonthText();


    //当日预估收益
    TextView getEstimateTodayText();


    // 商品状态
    LinearLayout getGoodsStatusLayout();

    // 我的订单
    LinearLayout getMyOrderLayout();


    // 我的收藏
    LinearLayout getCollectLayout();

    // 我的足迹
    LinearLayout getFootprintLayout();

    // 配置活动布局
    LinearLayout getConfigActBaseLayout();

    // 配置活动图片
    UImageView getConfigActImage();

    //淘客工具布局
    LinearLayout getTkToolsBaseLayout();

    //淘客工具
    MyGridView getTkToolsGrid();

    //平台服务布局  平台活动
    LinearLayout getActivityBaseLayout();

    //平台服务 平台活动
    MyGridView getActivityGrid();

    //常用工具布局
    LinearLayout getToolsBaseLayout();

    //常用工具
    MyGridView getToolsGrid();


    Activity getHostActivity();

}
