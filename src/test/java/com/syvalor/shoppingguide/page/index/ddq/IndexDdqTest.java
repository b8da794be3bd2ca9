package com.syvalor.shoppingguide.page.index.ddq;

import static com.syvalor.shoppingguide.TestApp.goodsTitles;
import static com.syvalor.shoppingguide.TestApp.texts;
import static com.syvalor.shoppingguide.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.syvalor.shoppingguide.TestApp;
import com.syvalor.shoppingguide.page.index.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;
import java.util.Arrays;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqTest {

    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void roundsShowTheirGoodsWithRefreshEmptyViewAndCounter() throws Exception {
        String[] data = {"\"start\": \"20:00\"}", "\"start\": \"20:00\"}, {\"id\": 4, \"round_show\": \"23:59\", \"start\": \"23:59\"}",
                "\"category_id\": 3", "\"category_id\": 3, \"round_id\": 1", "\"brand_id\": 3", "\"brand_id\": 3, \"round_id\": 1"};
        server = TestApp.startServer(TestApp.dataWith(Arrays.copyOf(data, 4)));
        IndexActivity activity = TestApp.launch().get();
        activity.showTab(IndexActivity.TAB_DDQ);
        IndexDdqNewFragment tab = TestApp.fragment(activity, IndexDdqNewFragment.class);
        View indicator = tab.getRecIndicator();
        ViewPager pager = tab.getViewPager();
        waitUntil(() -> texts(indicator).size() == 4);
        assertEquals(Arrays.asList("08:00", "12:00", "20:00", "23:59"), texts(indicator));
        String now = LocalTime.now().toString();
        int current = now.compareTo("23:59") >= 0 ? 3 : now.compareTo("20:00") >= 0 ? 2 : now.compareTo("12:00") >= 0 ? 1 : 0;
        assertEquals(current, pager.getCurrentItem());

        String[][] goods = {{"法式碎花连衣裙", "夏季雪纺连衣裙", "无线蓝牙耳机", "数据线三条装", "桌面收纳盒"},
                {"纯棉短袖T恤", "坚果零食大礼包"}, {}, {}};
        for (int round = 0; round < 4; round++) {
            pager.setCurrentItem(round, false);
            IndexDdqNewListFragment page = (IndexDdqNewListFragment) pager.getAdapter().instantiateItem(pager, round);
            int expected = goods[round].length;
            waitUntil(() -> page.getView() != null && goodsTitles(page.getView()).size() == expected
                    && !page.getLoadingLayout().isShown());
            assertEquals(Arrays.asList(goods[round]), goodsTitles(page.getView()));
            assertEquals(expected == 0, page.getEmptyBaseLayout().isShown());
        }

        pager.setCurrentItem(0, false);
        IndexDdqNewListFragment page = (IndexDdqNewListFragment) pager.getAdapter().instantiateItem(pager, 0);
        View floatBtn = page.getFloatBtnLayout();
        waitUntil(floatBtn::isShown);
        assertEquals(Arrays.asList("1", "/5"), texts(floatBtn));

        server.stop();
        server = TestApp.startServer(TestApp.dataWith(data));
        page.getSwipeLayout().setRefreshing(true);
        page.onRefresh();
        waitUntil(() -> !page.getSwipeLayout().isRefreshing());
        assertEquals(6, goodsTitles(page.getView()).size());
        assertEquals(Arrays.asList("1", "/6"), texts(floatBtn));
    }
}
