/*
 * Drives the 9.9 page through IndexNineNewView. loadData sends two requests held in the view's
 * CompositeDisposable: one fills a horizontal strip of entries, and the other builds one
 * GoodsListFragment per category and binds them to the pager and tabs. The entries and pages lists
 * are kept so that later taps, push jumps and refresh can look them up. Entry taps and push jumps
 * both end in openEntry, which starts NineGatherGoodsListActivity with the title and tag.
 */
package com.syvalor.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.syvalor.shoppingguide.model.EntryBean;
import com.syvalor.shoppingguide.network.ApiCallback;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.network.LoadingCallback;
import com.syvalor.shoppingguide.page.goods.GoodsListFragment;
import com.syvalor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.syvalor.shoppingguide.page.index.nine.IndexNineNewView;
import com.syvalor.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.syvalor.shoppingguide.ui.adapter.EntryAdapter;
import com.syvalor.shoppingguide.ui.adapter.FragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 9.9包邮: the 9.9 entries on top, each opening its goods list, and a page a category of the goods
 * that cost 9.9 or less.
 */
public class IndexNineNewPresenter {

    /**
     * Passed as the string value of max_price in each category page's arguments.
     */
    private static final String NINE_PRICE = "9.9";

    private final IndexNineNewView view;
    /**
     * Filled by the entries callback; the strip's adapter keeps this same list object, so clearing
     * and refilling it keeps taps and handlePushJump in step with what is shown.
     */
    private final List<EntryBean> entries = new ArrayList<>();
    /**
     * One fragment per category, in tab order; refresh indexes it by the pager's current item.
     */
    private final List<GoodsListFragment> pages = new ArrayList<>();

    public IndexNineNewPresenter(IndexNineNewView view) {
        this.view = view;
    }

    /**
     * requestType reaches only the category LoadingCallback; the entry request ignores it. Each
     * call sets the reload listener again and sends both requests anew.
     */
    public void loadData(int requestType) {
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with request type 70002; refresh uses 70001 instead.
                loadData(70002);
            }
        });
        // The failure handler below does nothing, so on failure the strip keeps what it showed
        // before.
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getEntries(ApiSigner.params(view.getHostActivity(), "nine/entries")),
                new ApiCallback<List<EntryBean>>() {
                    @Override
                    public void onSuccess(List<EntryBean> data) {
                        // Cleared before adding, so a reload replaces the entries instead of
                        // appending a second copy.
                        entries.clear();
                        entries.addAll(data);
                        // Each success sets a fresh horizontal layout manager and a new adapter
                        // over the same entries list.
                        view.getNavigationRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity(),
                                LinearLayoutManager.HORIZONTAL, false));
                        view.getNavigationRecyclerView().setAdapter(new EntryAdapter(entries, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The lookup by position happens at tap time, so it reads the list
                                // as it stands then.
                                openEntry(entries.get(position).getTitle(), entries.get(position).getTag());
                            }
                        }));
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }));
        // LoadingCallback gets the loading and error layouts but null for the swipe layout, where
        // NineGatherGoodsListPresenter passes its SwipeToLoadLayout.
        view.getHelper().add(ApiServiceFactory.call(ApiServiceFactory.create().getCategories(ApiSigner.params(view.getHostActivity(), "list/cates")),
                new LoadingCallback<List<CategoryLevel1>>(requestType, view.getLoadingLayout(), null, view.getErrorReloadLayout()) {
                    @Override
                    public void onLoaded(List<CategoryLevel1> categories) {
                        // Titles and pages are built in the same loop, so index i of each is the
                        // same category; FragmentPageAdapter matches them by index.
                        List<String> titles = new ArrayList<>();
                        pages.clear();
                        for (CategoryLevel1 category : categories) {
                            titles.add(category.getName());
                            // The category id goes in as text: for example, id 12 gives cid "12"
                            // and max_price "9.9".
                            pages.add(GoodsListFragment.newInstance("cid", String.valueOf(category.getId()), "max_price", NINE_PRICE));
                        }
                        // The tab bar is bound after the new adapter is set, so it reads the new
                        // titles.
                        view.getViewPager().setAdapter(new FragmentPageAdapter(view.provideFragmentManager(), titles, pages));
                        view.getTabLayout().setViewPager(view.getViewPager());
                    }
                }));
    }

    /**
     * Pull to refresh: the page shown loads again, then the spinner ends.
     */
    public void refresh() {
        // Before the categories arrive there is no page to load, so the spinner is stopped here;
        // otherwise it would keep spinning.
        if (pages.isEmpty()) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // The current item indexes pages directly, one page per tab; the page loads with request
        // type 70001 and is handed the swipe layout.
        pages.get(view.getViewPager().getCurrentItem()).load(70001, view.getSwipeToLoadLayout());
    }

    /**
     * A push names an entry by its tag.
     */
    public void handlePushJump(String url) {
        // Falls back to the tag itself as the title when no loaded entry matches, for example
        // before the entries arrive.
        String title = url;
        // There is no break, so if several entries share the tag, the last one's title wins.
        for (EntryBean entry : entries) {
            if (entry.getTag().equals(url)) {
                title = entry.getTitle();
            }
        }
        openEntry(title, url);
    }

    /**
     * Title and tag travel as extras; NineGatherGoodsListPresenter reads intent_tag back to choose
     * the goods.
     */
    private void openEntry(String title, String tag) {
        Intent intent = new Intent(view.getHostActivity(), NineGatherGoodsListActivity.class);
        intent.putExtra("intent_title", title);
        intent.putExtra("intent_tag", tag);
        view.getHostActivity().startActivity(intent);
    }
}
