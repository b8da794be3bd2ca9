/*
 * Checks the time-round tab: the round indicator and the round selected on opening, each round's
 * goods or empty view, and the float button's position counter. It also checks touch handling
 * under a collapsed app bar and refresh after the server restarts with more data. An RxJava error
 * handler collects every undeliverable error during the test. The @After method resets the plugins
 * and stops the server, so the handler does not carry into another test.
 */
package com.syvalor.shoppingguide.page.index.ddq;

import static com.syvalor.shoppingguide.TestApp.goodsTitles;
import static com.syvalor.shoppingguide.TestApp.texts;
import static com.syvalor.shoppingguide.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.syvalor.shoppingguide.TestApp;
import com.syvalor.shoppingguide.page.index.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqTest {

    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void roundsShowTheirGoodsWithRefreshEmptyViewAndCounter() throws Exception {
        // the first three rounds have started at any time of day, the fourth never has: the third is on now
        String[] data = {"\"start\": \"08:00\"", "\"start\": \"00:00\"", "\"start\": \"12:00\"", "\"start\": \"00:00\"",
                "\"start\": \"20:00\"}", "\"start\": \"00:00\"}, {\"id\": 4, \"round_show\": \"23:59\", \"start\": \"24:00\"}",
                "\"category_id\": 3", "\"category_id\": 3, \"round_id\": 1", "\"brand_id\": 3", "\"brand_id\": 3, \"round_id\": 1"};
        // The data entries form pairs of text. copyOf keeps the first eight entries, the four
        // round pairs, so the category and brand pairs only take effect when the server restarts
        // with the whole array before the refresh below.
        server = TestApp.startServer(TestApp.dataWith(Arrays.copyOf(data, 8)));
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver go into this list instead of the default handler, and
        // the final assertion requires the list to stay empty.
        RxJavaPlugins.setErrorHandler(errors::add);
        ActivityController<IndexActivity> controller = TestApp.launch();
        IndexActivity activity = controller.get();
        activity.showTab(IndexActivity.TAB_DDQ);
        IndexDdqNewFragment tab = TestApp.fragment(activity, IndexDdqNewFragment.class);
        View indicator = tab.getRecIndicator();
        ViewPager pager = tab.getViewPager();
        // Waits for all four round labels before checking them, and checks that the pager opens on
        // item 2.
        waitUntil(() -> texts(indicator).size() == 4);
        assertEquals(Arrays.asList("08:00", "12:00", "20:00", "23:59"), texts(indicator));
        assertEquals(2, pager.getCurrentItem());

        // Expected titles per round, by index. The last two rounds are empty, so for them the
        // empty layout must show, and for the first two it must not.
        String[][] goods = {{"法式碎花连衣裙", "夏季雪纺连衣裙", "无线蓝牙耳机", "数据线三条装", "桌面收纳盒"},
                {"纯棉短袖T恤", "坚果零食大礼包"}, {}, {}};
        for (int round = 0; round < 4; round++) {
            // Each round is selected without smooth scrolling, and its fragment is then fetched
            // through the adapter. The wait also requires the loading layout to be gone, so the
            // titles are read only after loading ends.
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
        // The float button shows position 1 and, after a slash, the total of five goods in round
        // 0.
        assertEquals(Arrays.asList("1", "/5"), texts(floatBtn));

        // an upward swipe under the collapsed bar is no pull-down: refresh stays on
        IndexDdqNewFragment.getAppBarLayout().setExpanded(false, false);
        // Collapsing the app bar makes the fragment's static scrollOffset negative. The touch
        // listener then gets a down at y 400 and a move to y 300, a finger moving up by 100
        // pixels.
        waitUntil(() -> IndexDdqNewFragment.scrollOffset < 0);
        View swipe = page.getSwipeLayout();
        View.OnTouchListener touch = shadowOf(swipe).getOnTouchListener();
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 300, 0));
        assertTrue(swipe.isEnabled());

        // The restart with every pair raises round 0 from five goods to six, and the counter's
        // total follows to /6.
        server.stop();
        server = TestApp.startServer(TestApp.dataWith(data));
        page.getSwipeLayout().setRefreshing(true);
        page.onRefresh();
        waitUntil(() -> !page.getSwipeLayout().isRefreshing());
        assertEquals(6, goodsTitles(page.getView()).size());
        assertEquals(Arrays.asList("1", "/6"), texts(floatBtn));

        // The reload and the refresh send requests whose answers arrive during the sleep.
        // Destroying the activity and then idling the main looper delivers them to torn-down
        // views, and any error that reaches RxJava fails the test.
        tab.getErrorReloadButton().performClick();
        page.onRefresh();
        Thread.sleep(500); // the answers come meanwhile and wait for the main thread
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), errors);
    }
}
