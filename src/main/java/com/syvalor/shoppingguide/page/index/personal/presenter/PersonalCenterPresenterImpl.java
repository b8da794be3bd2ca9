/*
 * Runs the personal center screen from a cached UserBean. load wires the taps for log in, sign in
 * and the collect tab, and it fetches the config that decides which image and grids show. refresh
 * either drops the user or fetches it; only a fetched user triggers showHeader, reload and onShow,
 * in that order, so all three read the same user. Points, estimates and sign state are read from
 * the user field, so when called alone they show whatever was last fetched, or placeholders when
 * user is null.
 */
package com.syvalor.shoppingguide.page.index.personal.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.syvalor.shoppingguide.model.EntryBean;
import com.syvalor.shoppingguide.model.PersonalConfigBean;
import com.syvalor.shoppingguide.model.UserBean;
import com.syvalor.shoppingguide.network.ApiCallback;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.page.index.IndexActivity;
import com.syvalor.shoppingguide.page.index.personal.PersonalCenterView;
import com.syvalor.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvalor.shoppingguide.page.point.SignInActivity;
import com.syvalor.shoppingguide.ui.widget.MyGridView;
import com.syvalor.shoppingguide.util.common.LoginStateChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心: load() fills the config image and tool grids; on showing, refresh() fetches the user and
 * shows the header, reload() the points and estimates, onShow() the sign state.
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    private final PersonalCenterView view;
    /**
     * The last fetched user. It is null until a fetch succeeds, and null again once refresh finds
     * the user logged out; every display method treats null as logged out.
     */
    private UserBean user;

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    /**
     * Starts the given page from the host activity with a plain intent and no extras.
     */
    private void open(Class<?> page) {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), page));
    }

    @Override
    public void load() {
        // Shared by the name text and the logo: a logged-in tap does nothing, and a logged-out tap
        // opens the log-in page.
        View.OnClickListener toLogin = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginStateChecker.isLogin(view.getHostActivity())) {
                    open(UserLoginActivity.class);
                }
            }
        };
        view.getLoginRegisterText().setOnClickListener(toLogin);
        view.getUserLogo().setOnClickListener(toLogin);
        view.getSignBaseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing in needs a login, so a logged-out tap goes to the log-in page instead.
                open(LoginStateChecker.isLogin(view.getHostActivity()) ? SignInActivity.class : UserLoginActivity.class);
            }
        });
        // The tap casts the host activity, so this screen must be hosted by IndexActivity.
        view.getCollectLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IndexActivity) view.getHostActivity()).showTab(IndexActivity.TAB_COLLECT);
            }
        });
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getPersonalConfig(
                ApiSigner.params(view.getHostActivity(), "personal/config")),
                new ApiCallback<PersonalConfigBean>() {
                    @Override
                    public void onSuccess(PersonalConfigBean config) {
                        // A null or empty image hides the whole image block; a present image is
                        // loaded by Glide.
                        boolean hasImage = !TextUtils.isEmpty(config.getConfig_image());
                        view.getConfigActBaseLayout().setVisibility(hasImage ? View.VISIBLE : View.GONE);
                        if (hasImage) {
                            Glide.with(view.getHostActivity()).load(config.getConfig_image()).into(view.getConfigActImage());
                        }
                        // Each grid's block is hidden when its list is null or empty.
                        showTools(view.getTkToolsBaseLayout(), view.getTkToolsGrid(), config.getTk_tools());
                        showTools(view.getActivityBaseLayout(), view.getActivityGrid(), config.getActivities());
                        showTools(view.getToolsBaseLayout(), view.getToolsGrid(), config.getTools());
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }));
    }

    private void showTools(LinearLayout base, MyGridView grid, List<EntryBean> entries) {
        List<String> titles = new ArrayList<>();
        // A null list is treated as empty, so for example a config with no tools hides that block.
        for (EntryBean entry : entries == null ? new ArrayList<EntryBean>() : entries) {
            titles.add(entry.getTitle());
        }
        base.setVisibility(titles.isEmpty() ? View.GONE : View.VISIBLE);
        // The grid gets a new adapter even when the list is empty, so titles from an earlier
        // config do not stay.
        grid.setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, titles));
    }

    /**
     * Logged out, forgets the user at once; logged in, fetches it and then shows every part.
     */
    @Override
    public void refresh() {
        // When logged out there is no request: the header drops to its placeholders at once, but
        // the points and sign state stay as shown until reload or onShow run.
        if (!LoginStateChecker.isLogin(view.getHostActivity())) {
            user = null;
            showHeader();
            return;
        }
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getUser(ApiSigner.params(view.getHostActivity(), "user/info")),
                new ApiCallback<UserBean>() {
                    @Override
                    public void onSuccess(UserBean data) {
                        // The field is set before the three calls, which all read it.
                        user = data;
                        showHeader();
                        reload();
                        onShow();
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }));
    }

    /**
     * The user's name and logo; without a logo (or a user), Glide clears the picture and the
     * layout's placeholder shows.
     */
    private void showHeader() {
        view.getLoginRegisterText().setText(user == null ? "登录/注册" : user.getName());
        // Loading null is the clearing case; an empty logo string is turned into null first so
        // that it takes the same path.
        Glide.with(view.getHostActivity()).load(user == null || TextUtils.isEmpty(user.getLogo()) ? null : user.getLogo())
                .into(view.getUserLogo());
    }

    @Override
    public void reload() {
        // Each value shows -- when there is no user; for example, a month estimate of 12.5 shows
        // as 本月预估 ¥12.5.
        view.getPointNumText().setText(user == null ? "--" : String.valueOf(user.getPoints()));
        view.getEstimateMonthText().setText("本月预估 " + (user == null ? "--" : "¥" + user.getEstimate_month()));
        view.getEstimateTodayText().setText("今日预估 " + (user == null ? "--" : "¥" + user.getEstimate_today()));
    }

    @Override
    public void onShow() {
        // A null user counts as not signed, so the reminder shows; the two layouts are always set
        // opposite to each other.
        boolean signed = user != null && user.isSigned_today();
        view.getSignInLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignRemindLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
    }
}
