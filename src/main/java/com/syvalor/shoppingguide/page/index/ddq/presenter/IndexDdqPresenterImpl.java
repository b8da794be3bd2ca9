/*
 * Loads the 咚咚抢 rounds and builds one IndexDdqNewListFragment per round, titled by its round_show
 * text, into the page's view pager, then hands the pager to the round indicator. The error view's
 * reload button simply runs initData again.
 */
package com.syvalor.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.syvalor.shoppingguide.model.RushBuyRoundBean;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.network.LoadingCallback;
import com.syvalor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.syvalor.shoppingguide.page.index.ddq.IndexDdqView;
import com.syvalor.shoppingguide.ui.adapter.FragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 咚咚抢: the rounds from the server, a page each under the round indicator; the round on now is
 * shown first.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getRounds(ApiSigner.params(view.getHostActivity(), "rush/rounds")),
                new LoadingCallback<List<RushBuyRoundBean>>(70002, view.getLoadingLayout(), null, view.getErrorReloadLayout()) {
                    @Override
                    public void onLoaded(List<RushBuyRoundBean> rounds) {
                        List<String> titles = new ArrayList<>();
                        List<IndexDdqNewListFragment> pages = new ArrayList<>();
                        // current ends as the last round marked current, or 0 if none is: for
                        // rounds A, B (current), C it is 1.
                        int current = 0;
                        for (int i = 0; i < rounds.size(); i++) {
                            titles.add(rounds.get(i).getRound_show());
                            // Each page also gets its index in the round list.
                            pages.add(IndexDdqNewListFragment.newInstance(rounds.get(i), i));
                            current = rounds.get(i).isCurrent() ? i : current;
                        }
                        view.getViewPager().setAdapter(new FragmentPageAdapter(view.getHostFragmentManager(), titles, pages));
                        // false jumps to the round with no scroll animation.
                        view.getViewPager().setCurrentItem(current, false);
                        // The indicator is attached after the adapter and current item are set, so
                        // it reads the finished pager.
                        view.getRecIndicator().setViewPager(view.getViewPager());
                    }
                }));
    }
}
