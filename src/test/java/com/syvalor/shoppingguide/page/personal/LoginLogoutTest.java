/*
 * Tests log-in and log-out through the message button and the settings screen. It also provides
 * logIn for the other tests, which fills in the log-in screen and waits for it to finish or show a
 * toast. The message button starts the log-in screen when logged out and the message screen when
 * logged in, so tapMessage shows the log-in state from outside. The stub data gives the existing
 * user's logo a local image file and adds a second user with an empty logo, so the test can see a
 * logo load and then stay empty.
 */
package com.syvalor.shoppingguide.page.personal;

import static com.syvalor.shoppingguide.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.TestApp;
import com.syvalor.shoppingguide.page.index.IndexActivity;
import com.syvalor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.syvalor.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.syvalor.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvalor.shoppingguide.page.personal.msg.MessageActivity;
import com.syvalor.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.syvalor.shoppingguide.util.common.LoginStateChecker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginLogoutTest {

    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Clicks the home message button and returns the intent it started, or null if none. Each call
     * takes one intent off the shadow's queue of started activities.
     */
    private static Intent tapMessage(IndexActivity activity) {
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs in a user through the log-in screen that the intent opens. */
    public static void logIn(Intent intent, String phone, String password) {
        // Toasts from earlier calls are cleared, so the wait below can only end on a toast raised
        // by this attempt.
        ShadowToast.reset();
        // A new log-in activity is built on each call, so one intent can serve several attempts.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Returns once the screen finishes, on success, or shows a toast, on failure. Callers
        // check the toast or the log-in state to tell the two apart.
        waitUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void logInFromTheMessageButtonThenLogOutFromTheSettings() throws Exception {
        // The path is resolved against the working directory, so the test expects to run from the
        // module root, where src/main/res exists.
        String logo = new File("src/main/res/drawable/icon_brand_item_bac1.png").getAbsolutePath();
        server = TestApp.startServer(TestApp.dataWith("\"logo\": \"\"", "\"logo\": \"" + logo + "\"", "\"users\": [",
                "\"users\": [{\"phone\": \"13900000000\", \"password\": \"123456\", \"name\": \"小红\", \"logo\": \"\"}, "));
        ActivityController<IndexActivity> controller = TestApp.launch();
        IndexActivity activity = controller.get();
        Intent toLogin = tapMessage(activity);
        assertEquals(UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // A click with empty fields must raise the toast asking for the phone number.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the user logged out. The right one logs in, and the message
        // button then starts the message screen.
        logIn(toLogin, "13800000000", "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginStateChecker.isLogin(activity));
        logIn(toLogin, "13800000000", "123456");
        assertTrue(LoginStateChecker.isLogin(activity));
        assertEquals(MessageActivity.class.getName(), tapMessage(activity).getComponent().getClassName());

        // The favourites and the logo are loaded before log-out, so the later checks can see them
        // cleared.
        activity.showTab(IndexActivity.TAB_COLLECT);
        IndexCollectFragment collect = TestApp.fragment(activity, IndexCollectFragment.class);
        waitUntil(() -> collect.getCollectAllNum().getText().toString().equals("4"));
        activity.showTab(IndexActivity.TAB_PERSONAL);
        IndexPersonalCenterFragment personal = TestApp.fragment(activity, IndexPersonalCenterFragment.class);
        waitUntil(() -> personal.getUserLogo().getDrawable() != null);
        activity.findViewById(R.id.linear_personal_to_setting).performClick();
        Intent toSettings = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserSettingNewActivity.class.getName(), toSettings.getComponent().getClassName());
        // Log-out must finish the settings screen at once, and the message button goes back to
        // starting the log-in screen.
        UserSettingNewActivity settings = Robolectric.buildActivity(UserSettingNewActivity.class, toSettings).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(UserLoginActivity.class.getName(), tapMessage(activity).getComponent().getClassName());
        // Pause and resume let the index activity catch up with the log-out. The personal tab then
        // shows the log-in prompt with no logo, and both favourites counts read 0.
        controller.pause().resume();
        assertEquals("登录/注册", personal.getLoginRegisterText().getText().toString());
        assertNull(personal.getUserLogo().getDrawable());
        activity.showTab(IndexActivity.TAB_COLLECT);
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(collect.getCollectAllNum().getText().toString(),
                collect.getInvalidNumText().getText().toString()));

        activity.showTab(IndexActivity.TAB_PERSONAL);
        // The second user logs in through the same intent. The name appears, but the logo stays
        // null because this user's logo is empty.
        logIn(toLogin, "13900000000", "123456");
        controller.pause().resume();
        waitUntil(() -> personal.getLoginRegisterText().getText().toString().equals("小红"));
        assertNull(personal.getUserLogo().getDrawable());
    }
}
