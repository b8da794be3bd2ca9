/*
 * Sign-in screen. On start it fetches user/info, and the sign button posts user/sign; both routes
 * answer with a UserBean, which request writes into the state and points text. The page never
 * decides by itself whether signing succeeded; it shows whatever state the answer carries.
 */
package com.syvalor.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.model.UserBean;
import com.syvalor.shoppingguide.network.ApiCallback;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.ui.activity.base.BaseFgActivity;

/**
 * 签到: today's state and the user's points; signing in is the server's to grant, once a day.
 */
public class SignInActivity extends BaseFgActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_goods_list_title)).setText("签到");
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_sign_in).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        request("user/info");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sign_in) {
            request("user/sign");
        } else {
            finish();
        }
    }

    /**
     * Shared by both routes, so a sign answer updates the display the same way the first fetch
     * does.
     */
    private void request(String route) {
        ApiServiceFactory.call(ApiServiceFactory.create().getUser(ApiSigner.params(this, route)), new ApiCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean user) {
                ((TextView) findViewById(R.id.tv_sign_state)).setText(user.isSigned_today() ? "今日已签到" : "今日未签到");
                ((TextView) findViewById(R.id.tv_sign_points)).setText("积分 " + user.getPoints());
            }

            @Override
            public void onFailure(String msg) {
                // A failure leaves the last shown state in place and toasts the message, or a
                // generic notice when the message is null.
                Toast.makeText(SignInActivity.this, msg == null ? "网络不给力，请稍后再试" : msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
