/*
 * Follows the personal-centre tab through log-in and daily sign-in. Before log-in it shows three
 * grids, a log-in prompt, a placeholder point count and the not-signed reminder. After log-in it
 * shows the user's name, points and monthly estimate, and signing in on the sign-in screen raises
 * the points by five. The index controller is paused while another screen is in front and resumed
 * afterwards, and each check after a resume waits for the tab to update.
 */
package com.syvalor.shoppingguide.page.index.personal;

import static com.syvalor.shoppingguide.TestApp.texts;
import static com.syvalor.shoppingguide.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.TestApp;
import com.syvalor.shoppingguide.page.index.IndexActivity;
import com.syvalor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.syvalor.shoppingguide.page.personal.LoginLogoutTest;
import com.syvalor.shoppingguide.page.point.SignInActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalTest {

    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void personalCentreFollowsLogInAndSignIn() throws Exception {
        server = TestApp.startServer(TestApp.DATA);
        ActivityController<IndexActivity> controller = TestApp.launch();
        IndexActivity activity = controller.get();
        activity.showTab(IndexActivity.TAB_PERSONAL);
        IndexPersonalCenterFragment tab = TestApp.fragment(activity, IndexPersonalCenterFragment.class);
        // Waits on the tools grid alone, so the checks of the other two grids assume they are
        // filled by then.
        waitUntil(() -> texts(tab.getToolsGrid()).size() == 2);
        assertEquals(Arrays.asList("高佣转链", "淘口令解析"), texts(tab.getTkToolsGrid()));
        assertEquals(Arrays.asList("每日签到"), texts(tab.getActivityGrid()));
        assertEquals(Arrays.asList("联系客服", "常见问题"), texts(tab.getToolsGrid()));
        assertTrue(tab.getConfigActBaseLayout().isShown());
        assertEquals("登录/注册", tab.getLoginRegisterText().getText().toString());
        assertEquals("--", tab.getPointNumText().getText().toString());
        assertTrue(tab.getNotSignRemindLayout().isShown());

        // Clicking the log-in text starts the log-in screen, and its intent is handed straight to
        // logIn.
        tab.getLoginRegisterText().performClick();
        controller.pause();
        LoginLogoutTest.logIn(shadowOf(activity).getNextStartedActivity(), "13800000000", "123456");
        controller.resume();
        waitUntil(() -> tab.getLoginRegisterText().getText().toString().equals("小明"));
        assertEquals("120", tab.getPointNumText().getText().toString());
        assertEquals("本月预估 ¥35.20", tab.getEstimateMonthText().getText().toString());
        // Logging in does not sign in, so the not-signed reminder stays visible.
        assertTrue(tab.getNotSignRemindLayout().isShown());

        // The sign-in screen is built from the started intent while the index activity is paused.
        // Once it reports the signed state, resuming the index must show the signed layout and 125
        // points, five more than the 120 seen before.
        tab.getSignBaseLayout().performClick();
        Intent toSign = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), toSign.getComponent().getClassName());
        controller.pause();
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class, toSign).setup().get();
        sign.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(() -> ((TextView) sign.findViewById(R.id.tv_sign_state)).getText().toString().equals("今日已签到"));
        controller.resume();
        waitUntil(() -> tab.getSignInLayout().isShown());
        assertEquals("125", tab.getPointNumText().getText().toString());

        // The favourites shortcut switches the index activity to the collect tab rather than
        // opening another screen.
        tab.getCollectLayout().performClick();
        assertFalse(TestApp.fragment(activity, IndexCollectFragment.class).isHidden());
    }
}
