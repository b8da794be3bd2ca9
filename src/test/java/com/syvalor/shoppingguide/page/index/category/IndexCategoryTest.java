/*
 * Drives the category tab against a stub server. The vertical tab list and the paged grid must
 * follow each other, and a grid cell and the title bar must open the search screen with a keyword.
 * A reload after a refused signature must recover. Each test starts its own server, and stopServer
 * stops whichever one the field holds last, so a test that restarts the server must store the new
 * one in the field.
 */
package com.syvalor.shoppingguide.page.index.category;

import static com.syvalor.shoppingguide.TestApp.texts;
import static com.syvalor.shoppingguide.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.TestApp;
import com.syvalor.shoppingguide.page.index.IndexActivity;
import com.syvalor.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.syvalor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.syvalor.shoppingguide.page.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryTest {

    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Asks the adapter for the fragment at the current item instead of searching child views. This
     * relies on instantiateItem returning the fragment already held for that position, whose root
     * view is the grid.
     */
    private static GridView shownPage(DummyViewPager pager) {
        return (GridView) ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    @Test
    public void tabsAndPagesFollowEachOtherAndSearchOpensWithTheKeyword() throws Exception {
        server = TestApp.startServer(TestApp.DATA);
        ActivityController<IndexActivity> controller = TestApp.launch();
        IndexActivity activity = controller.get();
        activity.showTab(IndexActivity.TAB_CATEGORY);
        final VerticalTabLayout tabs = (VerticalTabLayout) activity.findViewById(R.id.tab_layout_category_level1);
        final DummyViewPager pager = (DummyViewPager) activity.findViewById(R.id.vertical_viewpager_category_level1);
        // Loading is asynchronous, so the checks wait until all three level-one tabs and the first
        // page exist before reading them.
        waitUntil(() -> texts(tabs).size() == 3 && pager.getChildCount() > 0);
        assertEquals(Arrays.asList("女装", "美食", "百货"), texts(tabs));
        // The tab column takes a weight of 0.3 in its LinearLayout, and the zero delta demands an
        // exact match.
        assertEquals(0.3f, ((LinearLayout.LayoutParams) tabs.getLayoutParams()).weight, 0f);
        assertEquals(Arrays.asList("连衣裙", "T恤", "半身裙"), texts(shownPage(pager)));

        // Clicking the third tab must move the pager to item 2. Setting the pager back to item 1
        // must then check tab 1 and uncheck tab 2, so the link is tested in both directions.
        tabs.getTabAt(2).performClick();
        waitUntil(() -> pager.getCurrentItem() == 2);
        assertEquals(Arrays.asList("数码配件", "收纳"), texts(shownPage(pager)));
        pager.setCurrentItem(1);
        waitUntil(() -> tabs.getTabAt(1).isChecked() && !tabs.getTabAt(2).isChecked());

        GridView page = shownPage(pager);
        // Clicks the second cell of page 1, whose text must travel in the intent_keyword extra of
        // an intent that names SearchActivity.
        page.performItemClick(page.getChildAt(1), 1, 1);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("牛肉干", search.getStringExtra("intent_keyword"));

        // The title bar shows a keyword, and tapping the bar must send that same text as the
        // intent_keyword extra.
        assertEquals("连衣裙", ((android.widget.TextView) activity.findViewById(R.id.tv_search_keyword)).getText().toString());
        activity.findViewById(R.id.linear_title_search_bac).performClick();
        assertEquals("连衣裙", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_keyword"));

        // Starts a refresh and then tears the activity down while the answer is still pending.
        // Idling the main looper afterwards delivers the answer to the destroyed screen, and the
        // test fails if that logs any error under the ShoppingGuide tag.
        TestApp.fragment(activity, IndexCategoryPro2Fg.class).onRefresh();
        Thread.sleep(500); // the answer comes meanwhile and waits for the main thread
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), ShadowLog.getLogsForTag("ShoppingGuide").stream()
                .filter(log -> log.type == Log.ERROR).map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void aRefusedSignatureShowsTheErrorViewAndReloadRecovers() throws Exception {
        // The server starts with one stub-data value swapped for another, which this test expects
        // the server to refuse. The error view must then appear and no level-one tab may be
        // filled.
        server = TestApp.startServer(TestApp.dataWith("c2b9cc6bc280389e", "another-secret"));
        IndexActivity activity = TestApp.launch().get();
        activity.showTab(IndexActivity.TAB_CATEGORY);
        final View categoryTab = activity.findViewById(R.id.index_category_top_base);
        final View error = categoryTab.findViewById(R.id.linear_net_error_reload);
        waitUntil(() -> error.isShown());
        assertTrue(texts(activity.findViewById(R.id.tab_layout_category_level1)).isEmpty());

        // The server restarts with the normal data before reload is clicked, so the button must
        // send a fresh request and hide the error view once the three tabs arrive.
        server.stop();
        server = TestApp.startServer(TestApp.DATA);
        categoryTab.findViewById(R.id.btn_net_error_reload).performClick();
        final VerticalTabLayout tabs = (VerticalTabLayout) activity.findViewById(R.id.tab_layout_category_level1);
        waitUntil(() -> texts(tabs).size() == 3);
        assertTrue(!error.isShown());
    }
}
