/*
 * Drives the favourites screen. init wires the list and buttons once, and loadData checks the
 * log-in state and either shows the log-in prompt or asks user/favorites. Both that route and
 * user/favorites/delete answer with a goods list, which request puts in the adapter before
 * counting the total and the invalid goods and showing the empty view. The manage flag lives here
 * and setManaging copies it to the adapter.
 */
package com.syvalor.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.model.GoodsBean;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.network.LoadingCallback;
import com.syvalor.shoppingguide.page.favorite.CollectAdapter;
import com.syvalor.shoppingguide.page.favorite.CollectView;
import com.syvalor.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvalor.shoppingguide.util.common.LoginStateChecker;

import java.util.List;

/**
 * 收藏: the logged-in user's favourites with their total and invalid counts, and a manage mode
 * that deletes the ticked ones on the server.
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    private final CollectAdapter adapter = new CollectAdapter();
    /**
     * Whether manage mode is on; it survives reloads because onLoaded applies it again.
     */
    private boolean managing;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsList().setAdapter(adapter);
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManaging(!managing);
            }
        });
        view.getCheckboxCollectAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already flipped the box, so isChecked is the new state.
                adapter.check(view.getCheckboxCollectAll().isChecked(), false);
            }
        });
        view.getCheckboxCollectInvalid().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticks or unticks only goods whose valid is false and leaves the other ticks as
                // they are.
                adapter.check(view.getCheckboxCollectInvalid().isChecked(), true);
            }
        });
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!adapter.getCheckedIds().isEmpty()) {
                    // The ids are joined with commas, so ticking 3 and 7 sends ids=3,7. With 70002
                    // the loading view shows, and the answer's list replaces the adapter's goods.
                    request("user/favorites/delete", 70002, "ids", TextUtils.join(",", adapter.getCheckedIds()));
                }
            }
        });
    }

    /**
     * Also runs after each load to restore the current mode: it unticks both boxes and, through
     * the adapter, clears every tick, so deleted ids never stay ticked.
     */
    private void setManaging(boolean managing) {
        this.managing = managing;
        view.getCollectManageText().setText(managing ? "完成" : "管理");
        int shown = managing ? View.VISIBLE : View.GONE;
        view.getAllCbxLayout().setVisibility(shown);
        view.getInvalidCbxLayout().setVisibility(shown);
        view.getCollectDeleteLayout().setVisibility(shown);
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        adapter.setManaging(managing);
    }

    /**
     * Logged out, the log-in prompt and no user's counts; else the favourites (70001: pull to
     * refresh, ends the spinner).
     */
    @Override
    public void loadData(int requestType) {
        boolean login = LoginStateChecker.isLogin(view.getHostActivity());
        view.getNotLoginLayout().setVisibility(login ? View.GONE : View.VISIBLE);
        if (!login) {
            view.getCollectAllNum().setText("0");
            view.getInvalidNumText().setText("0");
            // No request is made here, so the spinner of a pull to refresh has to be stopped here.
            view.getSwipeLayout().setRefreshing(false);
            return;
        }
        request("user/favorites", requestType);
    }

    /**
     * params go to ApiSigner.params as key, value pairs, and the subscription is added to
     * view.getHelper().
     */
    private void request(String route, int requestType, Object... params) {
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getGoods(ApiSigner.params(view.getHostActivity(), route, params)),
                new LoadingCallback<List<GoodsBean>>(requestType, view.getLoadingLayout(), view.getSwipeLayout(),
                        view.getErrorReloadLayout()) {
                    @Override
                    public void onLoaded(List<GoodsBean> goods) {
                        adapter.setGoods(goods);
                        // Applies the mode again with the fresh goods; this clears old ticks that
                        // may name goods no longer listed.
                        setManaging(managing);
                        int invalid = 0;
                        for (GoodsBean item : adapter.getGoods()) {
                            // Counts the goods no longer on offer; valid flags true, false, false
                            // give 2.
                            invalid += item.isValid() ? 0 : 1;
                        }
                        view.getCollectAllNum().setText(String.valueOf(adapter.getItemCount()));
                        view.getInvalidNumText().setText(String.valueOf(invalid));
                        ((View) view.getNotLoginLayout().getParent()).findViewById(R.id.relative_empty_base)
                                .setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                }));
    }
}
