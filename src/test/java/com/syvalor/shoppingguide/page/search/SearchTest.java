/*
 * Checks the search flow and the home page's network-error view against StubServer. The first test
 * opens search from the category tab's search bar, then checks the prefilled keyword and its
 * results, a blank keyword, a keyword that matches nothing, and the back button. The second test
 * starts a server and stops it at once, so the home page gets no answers and shows its error view.
 * The settings text in that view must then start the system's wireless settings.
 */
package com.syvalor.shoppingguide.page.search;

import static com.syvalor.shoppingguide.TestApp.goodsTitles;
import static com.syvalor.shoppingguide.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.TestApp;
import com.syvalor.shoppingguide.page.index.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Each test assigns this itself, and stopServer stops it after each test.
     */
    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void searchFromTheCategoryBarListsTheMatchingGoods() throws Exception {
        server = TestApp.startServer(TestApp.DATA);
        IndexActivity activity = TestApp.launch().get();
        activity.showTab(IndexActivity.TAB_CATEGORY);
        TextView bar = (TextView) activity.findViewById(R.id.tv_search_keyword);
        waitUntil(() -> bar.getText().toString().equals("连衣裙"));
        activity.findViewById(R.id.linear_title_search_bac).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View results = search.findViewById(R.id.frame_search_result);
        EditText keyword = (EditText) search.findViewById(R.id.et_search_keyword);
        assertEquals("连衣裙", keyword.getText().toString());
        // StubServer.goods keeps the data file's order and matches the keyword as a substring of
        // the title, so both asserted titles must contain it and appear in file order.
        waitUntil(() -> goodsTitles(results).size() == 2);
        assertEquals(Arrays.asList("法式碎花连衣裙", "夏季雪纺连衣裙"), goodsTitles(results));

        // This is checked without waiting, so the toast is expected during the click itself,
        // before any request is made.
        keyword.setText(" ");
        search.findViewById(R.id.tv_search_go).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // No title in the data contains this keyword, so the server answers an empty page and the
        // empty view shows.
        keyword.setText("雨伞");
        search.findViewById(R.id.tv_search_go).performClick();
        waitUntil(() -> results.findViewById(R.id.relative_empty_base).isShown());
        assertEquals(0, goodsTitles(results).size());
        search.findViewById(R.id.linear_left_back).performClick();
        assertEquals(true, search.isFinishing());
    }

    @Test
    public void theNetErrorSettingsTextOpensWirelessSettings() throws Exception {
        server = TestApp.startServer(TestApp.DATA);
        // Stopping right away means the home page's requests get no answer, which is what brings
        // up the error view this test waits for.
        server.stop();
        IndexActivity activity = TestApp.launch().get();
        View settings = activity.findViewById(R.id.index_home_new_top_base).findViewById(R.id.tv_net_error_go_net_setting);
        waitUntil(settings::isShown);
        // getNextStartedActivity removes the intent it returns. A null here shows that nothing was
        // started before the click, so the next call sees only the settings intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
        settings.performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
