/*
 * Drives the logged-in home page against a new StubServer, following the message entry and the
 * sign-in entry into their activities and back. Each test starts its own server from TestApp.DATA,
 * logs in through the login screen and then launches the home activity. The login has to come
 * after the server start because the session token lives only in that server's memory. The home
 * controller is paused while the other page runs and is resumed afterwards, and the home page is
 * then expected to show what that page changed on the server.
 */
package com.syvalor.shoppingguide.page.personal;

import static com.syvalor.shoppingguide.TestApp.texts;
import static com.syvalor.shoppingguide.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.TestApp;
import com.syvalor.shoppingguide.page.index.IndexActivity;
import com.syvalor.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvalor.shoppingguide.page.personal.msg.MessageActivity;
import com.syvalor.shoppingguide.page.point.SignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageSignInTest {

    private StubServer server;
    private ActivityController<IndexActivity> controller;
    private IndexActivity home;

    @Before
    public void logInAndStart() throws Exception {
        // StubServer.start parses the data file again on each call, so sign-ins and read marks
        // from an earlier test do not carry over.
        server = TestApp.startServer(TestApp.DATA);
        LoginLogoutTest.logIn(new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class), "13800000000", "123456");
        controller = TestApp.launch();
        home = controller.get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void messagesListNewestFirstAndClearTheHomeDot() {
        View dot = home.findViewById(R.id.v_index_home_msg_point);
        // The dot stays hidden unless the server reports unread messages; StubServer.userView
        // counts every message that lacks a true "read".
        waitUntil(dot::isShown);
        home.findViewById(R.id.linear_index_home_msg_base).performClick();
        // Robolectric's getNextStartedActivity hands over the intent the click started, so the
        // test can build the target activity itself.
        Intent toMessages = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), toMessages.getComponent().getClassName());
        controller.pause();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, toMessages).setup().get();
        View list = messages.findViewById(R.id.list_message);
        // StubServer.messages sorts on the "time" text with the newest first, and marks each
        // message it returns as read on the server.
        waitUntil(() -> texts(list).size() == 4);
        assertEquals(Arrays.asList("签到提醒", "今天还没有签到哦\n2026-12-10 20:00", "订单提醒", "您收藏的商品降价了\n2026-12-01 09:30"), texts(list));
        // After the messages were read the server reports no unread messages, so the dot is
        // expected to disappear once the home page resumes.
        controller.resume();
        waitUntil(() -> !dot.isShown());
    }

    @Test
    public void signInAddsPointsOnceAndHomeShowsSigned() {
        View notSigned = home.findViewById(R.id.linear_index_home_not_sign_base);
        assertTrue(notSigned.isShown());
        home.findViewById(R.id.relative_index_home_sign_base).performClick();
        Intent toSign = shadowOf(home).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), toSign.getComponent().getClassName());
        controller.pause();
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class, toSign).setup().get();
        TextView state = (TextView) sign.findViewById(R.id.tv_sign_state);
        TextView points = (TextView) sign.findViewById(R.id.tv_sign_points);
        // The first sign-in of the day adds the data's sign_points, so going from 120 to 125 needs
        // a sign_points of 5.
        waitUntil(() -> state.getText().toString().equals("今日未签到"));
        assertEquals("积分 120", points.getText().toString());
        sign.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(() -> state.getText().toString().equals("今日已签到"));
        assertEquals("积分 125", points.getText().toString());
        // A second sign-in on the same day is refused with status 2. The test expects that refusal
        // to appear as a toast, with the points left unchanged.
        sign.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("积分 125", points.getText().toString());
        controller.resume();
        waitUntil(() -> home.findViewById(R.id.linear_index_home_sign_base).isShown() && !notSigned.isShown());
    }
}
