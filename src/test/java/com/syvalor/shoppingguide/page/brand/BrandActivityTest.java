/*
 * Checks BrandActivity from start to finish against the stub server on the sample data. The title
 * comes from the intent extra, and the brand categories become two tabs. Clicking each tab shows a
 * page that lists that category's brands and goods. A refresh reloads the same goods. A second
 * brand activity opened and closed meanwhile leaves the first one's error reload working on its
 * own pager. Last, the back button finishes the activity.
 */
package com.syvalor.shoppingguide.page.brand;

import static com.syvalor.shoppingguide.TestApp.goodsTitles;
import static com.syvalor.shoppingguide.TestApp.texts;
import static com.syvalor.shoppingguide.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {

    private StubServer server;

    /**
     * Runs after the test whether it passed or failed, so the stub server is stopped.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void brandCategoriesBecomeTabsWhosePagesListTheirBrandsAndGoods() throws Exception {
        server = TestApp.startServer(TestApp.DATA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class).putExtra("intent_title", "品牌特卖");
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
        assertEquals("品牌特卖", activity.getTitleView().getText().toString());
        // Tabs appear only after the categories are answered, so the test waits for two texts in
        // the strip before comparing them.
        waitUntil(() -> texts(activity.getTabLayout()).size() == 2);
        assertEquals(Arrays.asList("服饰品牌", "食品品牌"), texts(activity.getTabLayout()));

        // Expected brands and goods for each tab index, from the sample data: tab 0 has two brands
        // and two goods, tab 1 has one of each.
        String[][] brands = {{"花语", "棉之家"}, {"老街坊"}};
        String[][] goods = {{"法式碎花连衣裙", "纯棉短袖T恤"}, {"手工牛肉干"}};
        for (int i = 0; i < 2; i++) {
            activity.getTabLayout().getTabAt(i).performClick();
            BrandCategoryListFragment page = (BrandCategoryListFragment) activity.getViewPager().getAdapter()
                    .instantiateItem(activity.getViewPager(), i);
            int expected = goods[i].length;
            // The wait covers the page's view being made and its goods arriving after the tab
            // click; expected is a separate local so the lambda can read it.
            waitUntil(() -> page.getView() != null && goodsTitles(page.getView()).size() == expected);
            assertEquals(Arrays.asList(brands[i]), texts(page.getBrandRecycler()));
            assertEquals(Arrays.asList(goods[i]), goodsTitles(page.getView()));
        }

        BrandCategoryListFragment page = (BrandCategoryListFragment) activity.getViewPager().getAdapter()
                .instantiateItem(activity.getViewPager(), 1);
        // Sets the spinner as a pull would, then calls onRefresh directly; the reload is done when
        // the spinner is cleared.
        page.getSwipeLayout().setRefreshing(true);
        page.onRefresh();
        waitUntil(() -> !page.getSwipeLayout().isRefreshing());
        assertEquals(Arrays.asList(goods[1]), goodsTitles(page.getView()));

        // a second brand page opened and closed meanwhile leaves this one's reload on its own pager
        ActivityController<BrandActivity> second = Robolectric.buildActivity(BrandActivity.class, intent).setup();
        // Lets the second activity load its tabs before tearing it down.
        waitUntil(() -> texts(second.get().getTabLayout()).size() == 2);
        second.pause().stop().destroy();
        // The adapter shown before the reload; a different adapter on this activity's own pager
        // afterwards shows that the reload rebuilt this activity's pages.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        PagerAdapter shown = pager.getAdapter();
        activity.getErrorReloadButton().performClick();
        waitUntil(() -> pager.getAdapter() != shown);
        // The back view must finish the activity.
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
