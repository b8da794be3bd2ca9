/*
 * Checks the cheap-goods tab and the list screen that its entries open. It covers the navigation
 * entries and category tabs, each category page's goods, the float button counter, refresh, and
 * the extras an entry passes on. The list activity is built from the intent the tab started, so
 * the extras checked here are the ones it receives. Both activities are destroyed with answers
 * pending before the main looper is idled, and the RxJava handler installed at the start must have
 * collected no error.
 */
package com.syvalor.shoppingguide.page.index.nine;

import static com.syvalor.shoppingguide.TestApp.goodsTitles;
import static com.syvalor.shoppingguide.TestApp.texts;
import static com.syvalor.shoppingguide.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.TestApp;
import com.syvalor.shoppingguide.page.index.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IndexNineTest {

    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void ninePagesHoldTheCheapGoodsAndEachEntryOpensItsList() throws Exception {
        server = TestApp.startServer(TestApp.DATA);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        ActivityController<IndexActivity> controller = TestApp.launch();
        IndexActivity activity = controller.get();
        activity.showTab(IndexActivity.TAB_NINE);
        IndexNineNewFragment tab = TestApp.fragment(activity, IndexNineNewFragment.class);
        RecyclerView entries = tab.getNavigationRecyclerView();
        ViewPager pager = tab.getViewPager();
        // Waits for both the two navigation entries and the three category tabs before reading
        // either.
        waitUntil(() -> texts(entries).size() == 2 && texts(tab.getTabLayout()).size() == 3);
        assertEquals(Arrays.asList("居家日用", "零食特卖"), texts(entries));
        assertEquals(Arrays.asList("女装", "美食", "百货"), texts(tab.getTabLayout()));
        // Expected titles per page index. Each page is selected without smooth scrolling and then
        // fetched through the adapter.
        String[][] cheap = {{"夏季雪纺连衣裙"}, {"坚果零食大礼包"}, {"数据线三条装", "桌面收纳盒"}};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
            int expected = cheap[i].length;
            waitUntil(() -> goodsTitles(page).size() == expected);
            assertEquals(Arrays.asList(cheap[i]), goodsTitles(page));
        }
        // After the loop the pager is on page 2, which holds two goods, and the counter read
        // through the static getter shows 1 of 2.
        assertEquals(Arrays.asList("1", "/2"), texts(IndexNineNewFragment.getFloatBtnLayout()));
        // Setting the refreshing state by hand before onRefresh means the wait can only end once
        // the refresh clears it.
        tab.getSwipeToLoadLayout().setRefreshing(true);
        tab.onRefresh();
        waitUntil(() -> !tab.getSwipeToLoadLayout().isRefreshing());

        // The first entry must pass its title in intent_title and a tag in intent_tag.
        entries.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("居家日用", open.getStringExtra("intent_title"));
        assertEquals("daily", open.getStringExtra("intent_tag"));

        // setup runs the list activity through create, start and resume with that intent, so it
        // shows the title and loads two goods.
        ActivityController<NineGatherGoodsListActivity> listController =
                Robolectric.buildActivity(NineGatherGoodsListActivity.class, open).setup();
        NineGatherGoodsListActivity list = listController.get();
        assertEquals("居家日用", list.tvGoodsListTitle.getText().toString());
        waitUntil(() -> goodsTitles(list.getWindow().getDecorView()).size() == 2);
        assertEquals(Arrays.asList("数据线三条装", "桌面收纳盒"), goodsTitles(list.getWindow().getDecorView()));
        assertEquals(Arrays.asList("1", "/2"), texts(list.getFloatBtnNumLayout()));
        // A list refresh, a tab reload and the back button all fire before teardown. Back must
        // finish the list activity at once, and the pending answers reach both destroyed
        // activities when the looper is idled.
        list.onRefresh();
        tab.getErrorReloadButton().performClick();
        list.findViewById(R.id.linear_left_back).performClick();
        assertTrue(list.isFinishing());
        Thread.sleep(500); // the answers come meanwhile and wait for the main thread
        listController.pause().stop().destroy();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), errors);
    }
}
