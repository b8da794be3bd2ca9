/*
 * Checks the favourites tab from logged out to logged in. Opening it logged out starts the log-in
 * screen and shows the not-logged-in layout. Logging in through LoginLogoutTest.logIn loads four
 * favourites, one of them invalid, and manage mode deletes the invalid one. The controller is
 * paused around the log-in and resumed after it, as the activity would be while the log-in screen
 * covers it.
 */
package com.syvalor.shoppingguide.page.index.favorite;

import static com.syvalor.shoppingguide.TestApp.goodsTitles;
import static com.syvalor.shoppingguide.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvalor.shoppingguide.TestApp;
import com.syvalor.shoppingguide.page.index.IndexActivity;
import com.syvalor.shoppingguide.page.personal.LoginLogoutTest;
import com.syvalor.shoppingguide.page.personal.login.UserLoginActivity;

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
public class IndexCollectTest {

    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void favouritesAskForLogInThenListCountAndDeleteTheInvalidOne() throws Exception {
        server = TestApp.startServer(TestApp.DATA);
        ActivityController<IndexActivity> controller = TestApp.launch();
        IndexActivity activity = controller.get();
        activity.showTab(IndexActivity.TAB_COLLECT);
        IndexCollectFragment tab = TestApp.fragment(activity, IndexCollectFragment.class);
        // Showing the tab while logged out must start the log-in activity at once, before any
        // click. The button then starts it a second time.
        Intent checked = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), checked.getComponent().getClassName());
        assertTrue(tab.getNotLoginLayout().isShown());
        tab.btn_to_login.performClick();
        Intent toLogin = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        controller.pause();
        LoginLogoutTest.logIn(toLogin, "13800000000", "123456");
        controller.resume();
        // The four titles include the invalid item. After the resume no further activity may be
        // started, which the null check below confirms.
        waitUntil(() -> goodsTitles(tab.getView()).size() == 4 && !tab.getLoadingLayout().isShown());
        assertFalse(tab.getNotLoginLayout().isShown());
        assertEquals(Arrays.asList("法式碎花连衣裙", "坚果零食大礼包", "数据线三条装", "旧款保温杯"), goodsTitles(tab.getView()));
        assertEquals("4", tab.getCollectAllNum().getText().toString());
        assertEquals("1", tab.getInvalidNumText().getText().toString());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);

        // Manage mode reveals the invalid-items checkbox. Checking it and deleting drops the total
        // from 4 to 3 and the invalid count from 1 to 0.
        tab.getCollectManageLayout().performClick();
        assertTrue(tab.getInvalidCbxLayout().isShown());
        tab.getCheckboxCollectInvalid().performClick();
        tab.getCollectDeleteLayout().performClick();
        waitUntil(() -> goodsTitles(tab.getView()).size() == 3);
        assertEquals("3", tab.getCollectAllNum().getText().toString());
        assertEquals("0", tab.getInvalidNumText().getText().toString());

        // A refresh must load the same three titles, so the deleted item does not come back.
        tab.onRefresh();
        waitUntil(() -> !tab.getSwipeLayout().isRefreshing());
        assertEquals(Arrays.asList("法式碎花连衣裙", "坚果零食大礼包", "数据线三条装"), goodsTitles(tab.getView()));

        // The handler is installed only here, so it collects errors from a refresh whose answer
        // arrives after the tab is hidden and the activity destroyed. It is reset inside the test
        // because this class's @After method only stops the server.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        tab.onRefresh();
        activity.showTab(IndexActivity.TAB_PERSONAL);
        Thread.sleep(500); // the answers come meanwhile and wait for the main thread
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), errors);
    }
}
