/*
 * Shows a pull-to-refresh goods list with a title bar, a back button, float buttons, a loading
 * view and a network-error view. A NineGatherGoodsListPresenter sets up the adapter and does the
 * loading, reaching the views through the getters of NineGatherGoodsListView. initView takes the
 * title from the intent and hooks up clicks and refresh. initData builds the adapter and starts
 * the first load only when the list has none, and pull-to-refresh asks the presenter to load
 * again. Disposables handed out through getHelper are cleared when the activity is destroyed.
 */
package com.syvalor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import io.reactivex.disposables.CompositeDisposable;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.page.index.nine.presenter.INineGatherGoodsListPresenter;
import com.syvalor.shoppingguide.page.index.nine.presenter.NineGatherGoodsListPresenter;
import com.syvalor.shoppingguide.ui.activity.base.BaseFgActivity;
import com.syvalor.shoppingguide.util.immersive.ImmersiveBarHelper;
import com.syvalor.shoppingguide.util.intent.NetSettingIntent;

public class NineGatherGoodsListActivity extends BaseFgActivity implements OnRefreshListener,
        NineGatherGoodsListView {
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload; /*加载失败刷新*/
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting; //设置网络
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload; //重新刷新
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    private INineGatherGoodsListPresenter presenter;
    /**
     * Exposed through getHelper so the presenter can register its subscriptions; clear() disposes
     * all of them but leaves the container usable.
     */
    protected CompositeDisposable helper = new CompositeDisposable();
    private String title = "Title";

    @Override
    public void initView(Bundle savedInstanceState) {
        // Replaces the "Title" default with the intent_title extra, which is null when the extra
        // is absent, so the default is then lost.
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Back is handled by this activity's onClick, which finishes the activity for
        // linear_left_back.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        setNetSettingClick();
        ImmersiveBarHelper.setImmersive(this, ll_title_bar, true);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getGoodsRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public void onRefresh() {
        // A refresh loads with 70001, while the first load in initData uses 70002; the presenter
        // decides what each code means.
        presenter.loadData(70001);
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initPresenter() { //presenter
        presenter = new NineGatherGoodsListPresenter(this);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    protected void initData() {
        // The null-adapter guard stops a second initData call from rebuilding the adapter or
        // repeating the first load; initAdapter must run before loadData.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initAdapter();
            presenter.loadData(70002); /*获取数据*/
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here; clicks from any other view routed to this listener
        // fall through.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPageTag() { //page tag
        // The tag is an underscore followed by the intent_tag extra: an extra of "abc" gives
        // "_abc", and a missing extra gives "_null" through string concatenation.
        pageTag =
                "_"
                        + intent.getStringExtra("intent_tag");
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public CompositeDisposable getHelper() {
        return helper;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so any subscription still held in helper is disposed once
        // the activity is torn down.
        helper.clear();
    }

    public void setNetSettingClick() {
        // Starts NetSettingIntent from this activity when the error screen's setting text is
        // tapped.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingIntent.start(NineGatherGoodsListActivity.this);
            }
        });
    }

}
