/*
 * Hosts a brand page with a title bar, a custom tab strip, a view pager and a network-error panel.
 * It hands these views to a BrandActivityPresenter through the BrandView getters, and the
 * presenter fills them. initView calls presenter.init(), so initPresenter must already have
 * created the presenter by then. onCreate reads fields set by @Bind right after super.onCreate, so
 * they must be bound by that point. On Lollipop and later, the top area is made taller to make
 * room for the status bar.
 */
package com.syvalor.shoppingguide.page.brand;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.syvalor.shoppingguide.page.brand.presenter.BrandPresenter;
import com.syvalor.shoppingguide.ui.activity.base.BaseFgActivity;
import com.syvalor.shoppingguide.ui.widget.HackyViewPager;
import com.syvalor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.syvalor.shoppingguide.util.common.StatusBarUtil;
import com.syvalor.shoppingguide.util.intent.NetSettingIntent;
import com.syvalor.shoppingguide.util.immersive.ImmersiveBarHelper;
import com.syvalor.shoppingguide.util.stat.PageStatHelper;

public class BrandActivity extends BaseFgActivity implements BrandView {
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.tab)
    FrameLayout tab;

    /**
     * This is not bound by annotation. It is inflated into the tab container in initView, so
     * getTabLayout returns null before that.
     */
    private CustomTabLayout tabLayout;
    public HackyViewPager viewPager;

    /**
     * These floating-button views are only looked up in onCreate.
     */
    private TextView tvFloatNumCurrent, tvFloatNumTotal;
    private LinearLayout linearFloatNum, linearFloatToTop;
    private RelativeLayout relativeFloatBtn;

    private BrandPresenter presenter;

    /**
     * The default "Title" is replaced in initView by the "intent_title" extra, which is null if
     * the launching intent lacks that extra.
     */
    private String title = "Title";

    @Override
    protected void initExtras() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout is inflated with tab as its parent but with attachToRoot set to false, so it
        // gets tab's layout params and is then added explicitly.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        // The search is done inside tab, because the tab layout exists only in the view that was
        // just added.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15, 15);

        title = intent.getStringExtra("intent_title");
        // presenter.init runs only after the tab layout and title are ready, so the presenter can
        // see both.
        presenter.init();
        // The activity itself is the click listener, and onClick sends the back button's clicks to
        // goBack.
        linear_left_back.setOnClickListener(this);
        setNetErrorClickListener();
    }

    public void setNetErrorClickListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingIntent.start(BrandActivity.this);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new BrandActivityPresenter(this);
    }

    public void goBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back container is handled, and clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);

        tvFloatNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        tvFloatNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        linearFloatNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);

        // For example, with a top area 48 px high and a 24 px status bar, both the top container
        // and the top image become 72 px high, so content starts below the status bar.
        ImmersiveBarHelper.setImmersive(this, llTitleBar, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 获取状态栏高度，顶部区域随之加高
            int statusBarHeight = StatusBarUtil.getStatusBarHeight();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            params.height += statusBarHeight;
            linear_brand_top_base.setLayoutParams(params);
            RelativeLayout.LayoutParams paramsTopBar = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            paramsTopBar.height += statusBarHeight;
            img_top_bar.setLayoutParams(paramsTopBar);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this page view every time the activity resumes, passing an empty page name.
        PageStatHelper.recordPage(getApplicationContext(), "");
    }

    @Override
    protected void onInitDone() {

    }

    /**
     * The getters from here on are the BrandView contract, through which the presenter reaches
     * this activity's views.
     */
    @Override
    public BaseFgActivity getActivity() {
        return this;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }

}
