/*
 * Shows a goods list for the filter pairs it was made with. initViews finds the views and sets
 * isPrepared, and loadIfReady then loads once the page is visible; onNewIntent and the reload
 * button load again. Each answer fills the adapter, marks the data loaded, toggles the empty view
 * and, through onVisible, ties the tab's float button to the list.
 */
package com.syvalor.shoppingguide.page.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.model.GoodsBean;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.network.LoadingCallback;
import com.syvalor.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.syvalor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.syvalor.shoppingguide.ui.adapter.GoodsAdapter;
import com.syvalor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvalor.shoppingguide.util.intent.NetSettingIntent;
import com.syvalor.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.List;

/**
 * 商品页: the goods that the server's goods route gives for the filter pairs (key, value, ...),
 * loaded when the page is first shown.
 */
public class GoodsListFragment extends BaseChildFragment {

    private GoodsAdapter adapter;

    public static GoodsListFragment newInstance(String... filter) {
        Bundle bundle = new Bundle();
        // Kept as an array of key, value strings, so newInstance("sort", "1") adds sort=1 to the
        // signed map; ApiSigner.params drops an odd last string.
        bundle.putStringArray("filter", filter);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
    }

    @Override
    protected void initViews() {
        RecyclerView list = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GoodsAdapter();
        list.setAdapter(adapter);
        // Only the home and 9.9 tabs give a button; anywhere else no button is bound to the list.
        if (floatBtn() != null) {
            FloatBtnHelper.bind(list, floatBtn());
        }
        rootView.findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(70002, null);
            }
        });
        rootView.findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingIntent.start(getActivity());
            }
        });
        // Set last, so loadIfReady and onNewIntent never load before the views are found.
        isPrepared = true;
    }

    /**
     * The float button of the tab that holds this page (home or 9.9); the search screen has none.
     */
    private View floatBtn() {
        // The parent fragment decides which button applies; the buttons come from static getters
        // of those tab fragments.
        if (getParentFragment() instanceof IndexHomeNewFragment) {
            return IndexHomeNewFragment.getFloatBtn();
        }
        return getParentFragment() instanceof IndexNineNewFragment ? IndexNineNewFragment.getFloatBtnLayout() : null;
    }

    /**
     * Puts the tab's float button on this page's list while the page is shown; onLoaded runs it too.
     */
    @Override
    protected void onVisible() {
        if (floatBtn() != null && isVisibleToUser && isViewCreated) {
            FloatBtnHelper.show((RecyclerView) rootView.findViewById(R.id.swipe_target), floatBtn());
        }
    }

    @Override
    protected void loadIfReady() {
        // isDataLoaded turns true only in onLoaded, so a failed load is tried again the next time
        // this runs with the page visible and prepared.
        if (isVisibleToUser && isPrepared && !isDataLoaded) {
            load(70002, null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (isPrepared) {
            // Loads again even when data is already loaded, so a new intent refreshes the list.
            load(70002, null);
        }
    }

    /**
     * Loads the goods again; a pull to refresh (70001) of the swipe layout given ends its spinner.
     */
    public void load(int requestType, SwipeRefreshLayout swipe) {
        // The cast passes the filter array itself as the pairs rather than as one element.
        helper.add(ApiServiceFactory.call(ApiServiceFactory.create().getGoods(ApiSigner.params(getActivity(), "goods/list",
                (Object[]) getArguments().getStringArray("filter"))), new LoadingCallback<List<GoodsBean>>(requestType,
                rootView.findViewById(R.id.linear_loading), swipe, rootView.findViewById(R.id.linear_net_error_reload)) {
            @Override
            public void onLoaded(List<GoodsBean> goods) {
                isDataLoaded = true;
                adapter.setGoods(goods);
                rootView.findViewById(R.id.relative_empty_base).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // Binds the float button to the list now that the list holds the goods, if the
                // page is still shown.
                onVisible();
            }
        }));
    }
}
