/*
 * Builds a home screen: a top bar with search, sign-in and message entries, a tab strip over a
 * HackyViewPager of pages, a category pop-up grid for jumping to a page, floating buttons and a
 * network error panel. inflateViews finds most views by hand into static fields, ButterKnife fills
 * the @Bind fields in onCreateView, initPresenter creates the IndexHomePresenter, and initViews
 * reads all of these to wire listeners and request data, so they must be in place before it runs.
 * The presenter receives this fragment as its IndexHomeView and reaches the views through the
 * getter overrides. Because the views, the presenter and the pop-up state are static, static
 * callers such as onBackKey, reloadPresenter and the public static getters act on whichever
 * instance last ran inflateViews and initPresenter. Opening and closing the pop-up goes through
 * toggleCategoryPop, which keeps categoryPopState, categoryPopShown, the toggle icon and the
 * floating views in step.
 */
package com.syvalor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.aapush.bean.IntentDataBean;
import com.syvalor.shoppingguide.data.cache.SettingCache;
import com.syvalor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.syvalor.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvalor.shoppingguide.page.personal.msg.MessageActivity;
import com.syvalor.shoppingguide.page.point.SignInActivity;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.ui.widget.HackyViewPager;
import com.syvalor.shoppingguide.ui.widget.MyGridView;
import com.syvalor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.syvalor.shoppingguide.util.common.LogUtil;
import com.syvalor.shoppingguide.util.common.LoginStateChecker;
import com.syvalor.shoppingguide.util.common.StatusBarUtil;
import com.syvalor.shoppingguide.util.intent.NetSettingIntent;
import com.syvalor.shoppingguide.util.stat.PageStatHelper;
import com.syvalor.shoppingguide.util.stat.tracker.event.StatEventBuilder;
import com.syvalor.shoppingguide.util.stat.tracker.event.StatParamBuilder;

/**
 * @desc : 首页new
 */
public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {
    /**
     * Reset to false in onDestroyView; being static, it is shared by every instance and readable
     * from other classes.
     */
    public static boolean indexShown = false;

    private CustomTabLayout tabLayout;

    private LinearLayout topBase;
    /**
     * Static view references like this one are assigned in inflateViews and read by static
     * methods, so they point at the most recently inflated layout.
     */
    private static LinearLayout categoryPopBase;
    public static LinearLayout pickFixationBase1;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;
    public static HackyViewPager viewPager;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;

    /**
     * Static so that reloadPresenter can reach it; it stays null until initPresenter has run.
     */
    private static IndexHomePresenter presenter;

    private static Animation categoryAnimation;
    /**
     * Holds the last value passed to toggleCategoryPop, even when a close request finds the pop-up
     * already hidden.
     */
    public static boolean categoryPopShown = false;
    private static LinearLayout categoryPickRemind;
    private static ImageView categoryPickPic;
    //分类弹窗状态 0关闭 1打开
    private static int categoryPopState;
    /**
     * Background and fixed-header views handed out by the public static getters; norBackground1
     * and norBackground2 are also switched by setNorBackgroundAlpha and setNorBackground2Alpha.
     */
    public static View bannerBackground;

    public static View norBackground;
    public static View norBackground1;
    public static View norBackground2;

    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;
    private static LinearLayout floatBtnNum;
    private static LinearLayout floatBtnToTop;
    private static RelativeLayout floatBtn;

    private static View snapTopLine;
    private static View snapBottomLine;
    private static LinearLayout strategyBase;

    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;

    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;//悬浮按钮悬浮

    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;//悬浮按钮图片

    /**
     * Not bound by ButterKnife: inflateViews looks it up, and both getDragFloatAd and
     * getDragFloatView return it.
     */
    static LinearLayout dragFloatView;

    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;//搜索框

    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;


    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;

    @Bind(R.id.v_p_holder)
    View v_p_holder;

    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;

    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;

    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;

    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;

    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;

    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;

    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Goes through the static presenter, so it reloads the latest instance and throws a
     * NullPointerException if initPresenter has not run yet.
     */
    public static void reloadPresenter() {
        presenter.loadData();
    }

    /**
     * The tag goes into the arguments bundle under the key "tag", which the framework keeps when
     * it re-creates the fragment.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The IndexHomeView getters hand views to the presenter; bound ones are null before
     * ButterKnife.bind and after onDestroyView, and tabLayout stays null until initViews.
     */
    @Override
    public View getPHolder() {
        return v_p_holder;
    }

    @Override
    public View getMsgPoint() {
        return v_index_home_msg_point;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignLayout() {
        return linear_index_home_sign_base;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public LinearLayout getDragFloatAd() {
        return dragFloatView;
    }

    @Override
    public LinearLayout getFloatClose() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getStrategyContainer() {
        return strategyBase;
    }

    @Override
    public TextView getSearchRecommend() {
        return tv_index_home_search_recommend;
    }

    @Override
    public LinearLayout getErrorReloadBase() {
        return linearErrorReload;
    }

    /**
     * Called with true from onVisible and false from onInvisible, but only when visibilityListener
     * is set.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private VisibilityListener visibilityListener;

    /**
     * Closes the category pop-up first, then smooth-scrolls the pager to the given page.
     */
    private void selectTab(int position) {
        toggleCategoryPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Runs on every opening of the pop-up: the presenter refills the grid and a new item listener
     * replaces the old one. Grid position i selects pager page i, so the grid's order must match
     * the page order.
     */
    private void bindCategoryGrid() {
        presenter.initCategoryGrid();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTab(position);
                // After a jump the floating button stays hidden; closing the pop-up restores only
                // dragFloatView, not floatBtn.
                floatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns whether the key was consumed. Back with the pop-up on screen closes it and returns
     * true; back with it hidden returns false so the host can handle it; any other key code
     * returns true. For example, KEYCODE_BACK while categoryPopBase is visible gives true and
     * starts the dismiss animation. Requires inflateViews to have set categoryPopBase.
     */
    public static boolean onBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                toggleCategoryPop(false);
            } else {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view; ButterKnife.bind then fills the @Bind fields from it
        // through the generated binder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Both extras are needed; a missing INTENT_FROM_TYPE or intentBean ends the method with no
        // effect.
        if (intent_from_type == null || intentBean == null) {
            return;
        }
        int type = intentBean.getType();
        // Only types 6 and 13 are handled; any other type is ignored.
        switch (type) {
            case 6:
                // For type 6 the bean's url is passed to the presenter as a keyword, after the
                // pop-up is closed.
                String keyWord = intentBean.getUrl();
                toggleCategoryPop(false);
                presenter.handlePushUrl(keyWord);
                break;
            case 13:
                // For type 13 the pager jumps to page 0 without animation, and the same intent is
                // forwarded to the presenter's first page fragment.
                viewPager.setCurrentItem(0, false);
                presenter.getPageFragment(0).onNewIntent(intent);
                break;
        }
    }

    @Override
    protected void initViews() {
        // The tab strip layout is inflated without attaching and then added to the frame, so
        // findViewById on the frame can reach the CustomTabLayout inside it.
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        // The scroll offset is the negative of the pixel value StatusBarUtil.dp2px returns for 28
        // dp.
        int packTabLinePadding = StatusBarUtil.dp2px(28.0);
        tabLayout.setScrollOffset(-packTabLinePadding);

        // These presenter calls come after tabLayout is assigned, so any use of getTabLayout from
        // them sees the new strip.
        presenter.loadData();
        presenter.initSearchRecommend();
        presenter.initSignState();

        presenter.initFloatAd();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);
        // The toggle starts with its closed icon, matching categoryPopState 0.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryPopState = 0;
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPop(false);
            }
        });

        // Tapping the pop-up's backdrop closes it, just as the close view does.
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPop(false);
            }
        });

        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 means closed, so the grid is refilled and shown; state 1 means open, so
                // it is closed and the pager stops taking focus.
                if (categoryPopState == 0) {
                    bindCategoryGrid();
                    toggleCategoryPop(true);
                } else if (categoryPopState == 1) {
                    toggleCategoryPop(false);
                    viewPager.setFocusable(false);
                }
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
                // Page 0 shows full white text and hides norBackground1 together with
                // pickFixationBase3; any other page dims the text to color_white_70 and shows
                // both.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setNorBackgroundAlpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setNorBackgroundAlpha(1);
                }
            }
        });

        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the tab strip's scroll to its start before jumping to page 0, so the
                // first tab is in view.
                tabLayout.scrollTo(0, 0);
                selectTab(0);
            }
        });

        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        bindNetSettingButton();
    }

    @Override
    protected void onFirstShow() {
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        // Replaces the static presenter; the presenter gets this fragment as its view.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base class field that holds the layout; every lookup below depends on
        // it.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = (LinearLayout) rootView.findViewById(R.id.index_home_new_top_base);
        // Top padding equal to the status bar height keeps the top bar clear of the status bar.
        int fitTopActionBarPadding = StatusBarUtil.getStatusBarHeight();
        topBase.setPadding(0, fitTopActionBarPadding, 0, 0);

        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        norBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        norBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        norBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);

        // Both overlay layers start GONE with alpha 0.
        setNorBackgroundAlpha(0);
        setNorBackground2Alpha(0);

        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);

        categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        categoryPickRemind = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);

        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatView = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        PageStatHelper.recordPage(getContext(), "");
        // Exceptions from refreshing or starting playback are caught and ignored, so the
        // visibility listener is still notified.
        try {
            presenter.refreshOnVisible();
            presenter.startPlay();
        } catch (Exception e) {
        }

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // Exceptions from stopPlay are ignored the same way; the listener has already been told
        // before this call.
        try {
            presenter.stopPlay();
        } catch (Exception e) {
        }
        if (isVisibleToUser) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @Bind fields through the generated binder's unbind; the static views set in
        // inflateViews keep their values.
        ButterKnife.unbind(this);
        SettingCache.save("-1");
        indexShown = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public Activity getHostActivity() {
        // activity is the base class field; the static toggleCategoryPop reads it too, so it is a
        // static field.
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }


    /**
     * Only the exact values 1 and 0 change visibility, to VISIBLE and GONE; any other value sets
     * only the alpha, so 0.5 leaves a GONE view hidden. Any exception, such as a null view before
     * inflateViews has run, is caught and ends the call.
     */
    private static void setNorBackgroundAlpha(float alpha) {
        try {
            if (alpha == 1) {
                norBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            norBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }

    }

    /**
     * Follows the same rule as setNorBackgroundAlpha for norBackground2 and pickFixationBase4;
     * toggleCategoryPop shows them with 1 while the pop-up is open.
     */
    private static void setNorBackground2Alpha(float alpha) {
        try {
            if (alpha == 1) {
                norBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            norBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Opening always runs in full: it shows the overlay, swaps the toggle icon, plays the show
     * animation on the grid and hides both floating views. Closing always swaps the icon back, but
     * it animates and resets the state only when categoryPopBase is on screen; otherwise nothing
     * else changes.
     */
    private static void toggleCategoryPop(boolean shown) {
        categoryPopShown = shown;
        if (categoryPopShown) {
            setNorBackground2Alpha(1);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = 1;

            floatBtn.setVisibility(View.GONE);
            dragFloatView.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // isShown is true only when the view and all its ancestors are visible and it is
            // attached to a window.
            if (categoryPopBase.isShown()) {
                setNorBackground2Alpha(0);
                dragFloatView.setVisibility(View.VISIBLE);
                categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    // The base stays VISIBLE until the dismiss animation ends, and only then goes
                    // GONE.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // The state returns to 0 as soon as the dismiss animation starts, not when it
                // ends.
                categoryPopState = 0;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three top-bar clicks registered in initViews; any other id does nothing.
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            case R.id.linear_index_home_msg_base:
                onMsgClick();
                break;
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    private void onSearchClick() {
        toggleCategoryPop(false);
        presenter.toSearch();
    }

    /**
     * Closes the pop-up and reports a click event, then opens MessageActivity when
     * LoginStateChecker reports a login, or UserLoginActivity otherwise.
     */
    private void onMsgClick() {
        toggleCategoryPop(false);
        StatEventBuilder statEventBuilder = new StatEventBuilder();
        statEventBuilder.setEventType("click");
        statEventBuilder.setEventName("");
        statEventBuilder.setPageName("");
        statEventBuilder.setEventMode("normal");
        StatParamBuilder.report(getActivity().getApplicationContext(),
                statEventBuilder.getEventType(), statEventBuilder.getEventName(),
                statEventBuilder.getPageName(), statEventBuilder.getEventMode(), statEventBuilder.getEventExtra());

        StatParamBuilder.reportPageEvent(false, statEventBuilder.getPageName(), statEventBuilder.getEventName());
        if (LoginStateChecker.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Follows the same flow as onMsgClick, with SignInActivity as the target when logged in.
     */
    private void onSignClick() {
        toggleCategoryPop(false);
        StatEventBuilder statEventBuilder = new StatEventBuilder();
        statEventBuilder.setEventType("click");
        statEventBuilder.setEventName("");
        statEventBuilder.setPageName("");
        statEventBuilder.setEventMode("normal");
        StatParamBuilder.report(getActivity().getApplicationContext(),
                statEventBuilder.getEventType(), statEventBuilder.getEventName(),
                statEventBuilder.getPageName(), statEventBuilder.getEventMode(), statEventBuilder.getEventExtra());

        StatParamBuilder.reportPageEvent(false, statEventBuilder.getPageName(), statEventBuilder.getEventName());
        if (LoginStateChecker.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * These static getters return views from the latest inflateViews and are null before it has
     * run.
     */
    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNorBackground() {
        return norBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatView;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * Passes the host activity to NetSettingIntent.start when the error panel's link is tapped;
     * tvNetErrorGoNetSetting must already be bound.
     */
    public void bindNetSettingButton() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingIntent.start(getActivity());
            }
        });

    }
}
