/*
 * Exercises the home tab, which the index activity shows on launch. It covers the category tabs
 * and their goods pages, and the float button that first counts position and then jumps back to
 * the top. It also covers the category pop-up, the search bar, the floating ad, the sign-in GIF,
 * push intents and recovery from a server that is down. Several steps switch pages or destroy the
 * activity while answers are pending and then idle the main looper, so late answers must do no
 * harm. RxJava errors are collected only in the last step, and the plugins are reset after each
 * test.
 */
package com.syvalor.shoppingguide.page.index.home;

import static com.syvalor.shoppingguide.TestApp.goodsTitles;
import static com.syvalor.shoppingguide.TestApp.texts;
import static com.syvalor.shoppingguide.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.TestApp;
import com.syvalor.shoppingguide.aapush.bean.IntentDataBean;
import com.syvalor.shoppingguide.page.index.IndexActivity;
import com.syvalor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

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
public class IndexHomeTest {

    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
    }

    /**
     * Returns the root view of the page fragment at a position. It relies on instantiateItem
     * returning the fragment the adapter already holds for it.
     */
    private static View page(ViewPager pager, int position) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    @Test
    public void homeShowsItsTabsPagesPopUpSearchFloatAdAndPushes() throws Exception {
        server = TestApp.startServer(TestApp.DATA);
        ActivityController<IndexActivity> controller = TestApp.launch();
        IndexActivity activity = controller.get();
        final CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.index_home_custom_tab);
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Page 0 must list eight goods and leave out the item that the favourites test deletes as
        // invalid.
        waitUntil(() -> texts(tabs).size() == 4 && goodsTitles(page(pager, 0)).size() == 8);
        assertEquals(Arrays.asList("精选", "女装", "美食", "百货"), texts(tabs));
        assertFalse(goodsTitles(page(pager, 0)).contains("旧款保温杯"));
        View floatBtn = IndexHomeNewFragment.getFloatBtn();
        RecyclerView list = (RecyclerView) page(pager, 0).findViewById(R.id.swipe_target);
        // A one-pixel scroll makes the float button show position 1 of 8. Scrolling to position 5
        // turns it into the back-to-top label, and clicking that must bring the first visible item
        // back to 0.
        list.scrollBy(0, 1);
        assertEquals(Arrays.asList("1", "/8"), texts(floatBtn));
        list.scrollToPosition(5);
        waitUntil(() -> texts(floatBtn).equals(Arrays.asList("顶部")));
        floatBtn.performClick();
        waitUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        // Jumping to page 3 and back must leave page 0 with its eight goods again.
        pager.setCurrentItem(3, false);
        pager.setCurrentItem(0, false);
        waitUntil(() -> goodsTitles(page(pager, 0)).size() == 8);
        // Page 1 is left right after it is selected, and its answer is delivered once the looper
        // idles. Returning to page 1 must still load its three goods.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(3, false);
        Thread.sleep(500); // page 1's answer comes after its views went
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(1, false);
        waitUntil(() -> goodsTitles(page(pager, 1)).size() == 3);

        View open = activity.findViewById(R.id.linear_index_home_category_pick_open);
        // The pop-up grid lists the same four categories as the tabs. Clicking cell 2 must close
        // the pop-up and move the pager to item 2, whose page lists titles and prices alternately.
        open.performClick();
        GridView grid = (GridView) activity.findViewById(R.id.index_home_grid_pop_category);
        waitUntil(() -> grid.getChildCount() == 4);
        assertEquals(Arrays.asList("精选", "女装", "美食", "百货"), texts(grid));
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        waitUntil(() -> !activity.findViewById(R.id.index_home_category_pop_base).isShown()
                && goodsTitles(page(pager, 2)).size() == 2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList("坚果零食大礼包", "¥9.90", "手工牛肉干", "¥39.00"), texts(page(pager, 2)));

        open.performClick();
        // With the pop-up open, back must be consumed: onKeyDown returns true, the pop-up closes
        // and the activity does not finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitUntil(() -> !activity.findViewById(R.id.index_home_category_pop_base).isShown());
        assertFalse(activity.isFinishing());

        // The search bar shows a recommended keyword and passes it in intent_keyword when tapped.
        TextView recommend = (TextView) activity.findViewById(R.id.tv_index_home_search_recommend);
        assertEquals("连衣裙", recommend.getText().toString());
        activity.findViewById(R.id.linear_index_home_search_base).performClick();
        assertEquals("连衣裙", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_keyword"));

        View floatAd = activity.findViewById(R.id.drag_float_view_index_ad);
        // The floating ad is visible after loading, and its close control hides it.
        assertTrue(floatAd.isShown());
        activity.findViewById(R.id.linear_float_close).performClick();
        assertFalse(floatAd.isShown());

        GifView gif = (GifView) activity.findViewById(R.id.gf_index_home_sign_pic);
        // The sign-in GIF plays only while the home tab is shown. Switching to the personal tab
        // stops it, and coming back starts it again.
        assertTrue(gif.isPlaying());
        activity.showTab(IndexActivity.TAB_PERSONAL);
        assertFalse(gif.isPlaying());
        activity.showTab(IndexActivity.TAB_HOME);
        assertTrue(gif.isPlaying());

        // A new intent marked as coming from push carries an IntentDataBean, and the test expects
        // it to start a screen whose intent_keyword is the bean's text.
        Intent push = new Intent(activity, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(6, "零食"));
        controller.newIntent(push);
        assertEquals("零食", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_keyword"));

        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // Reloads through the error view's button and destroys the activity before the answers are
        // handled. Idling afterwards must raise no RxJava error.
        TestApp.fragment(activity, IndexHomeNewFragment.class).getErrorReloadBase().findViewById(R.id.btn_net_error_reload).performClick();
        Thread.sleep(500); // the answers come meanwhile and wait for the main thread
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void withTheServerDownTheErrorViewShowsAndReloadRecovers() throws Exception {
        server = TestApp.startServer(TestApp.DATA);
        // Starting and at once stopping the server leaves a server in the field for @After while
        // no request can succeed, so the home error view must show.
        server.stop();
        IndexActivity activity = TestApp.launch().get();
        View home = activity.findViewById(R.id.index_home_new_top_base);
        View error = home.findViewById(R.id.linear_net_error_reload);
        waitUntil(error::isShown);

        // After the restart, one reload must bring back the tabs, the search recommendation and
        // the floating ad together, and hide the error view.
        server = TestApp.startServer(TestApp.DATA);
        home.findViewById(R.id.btn_net_error_reload).performClick();
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.index_home_custom_tab);
        TextView recommend = (TextView) activity.findViewById(R.id.tv_index_home_search_recommend);
        View floatAd = activity.findViewById(R.id.drag_float_view_index_ad);
        waitUntil(() -> texts(tabs).size() == 4 && recommend.getText().toString().equals("连衣裙") && floatAd.isShown());
        assertFalse(error.isShown());
    }
}
