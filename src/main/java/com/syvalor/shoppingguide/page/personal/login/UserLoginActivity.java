/*
 * Log-in screen built on BaseFgActivity. initView binds the back and log-in buttons to this
 * activity's onClick, which branches on the view id. login checks the inputs and sends them
 * through ApiSigner to the user/login route. On success it saves the returned token in UserCache
 * and closes through onLoginFinished; on failure it stays on the page and shows a toast.
 */
package com.syvalor.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.data.cache.UserCache;
import com.syvalor.shoppingguide.model.UserBean;
import com.syvalor.shoppingguide.network.ApiCallback;
import com.syvalor.shoppingguide.network.ApiServiceFactory;
import com.syvalor.shoppingguide.network.ApiSigner;
import com.syvalor.shoppingguide.page.personal.login.callback.LoginCallback;
import com.syvalor.shoppingguide.ui.activity.base.BaseFgActivity;

/**
 * 登录: phone and password go to the log-in route; the token it answers is kept.
 */
public class UserLoginActivity extends BaseFgActivity implements LoginCallback {

    private EditText phoneText;
    private EditText passwordText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_goods_list_title)).setText("登录");
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        phoneText = (EditText) findViewById(R.id.et_login_phone);
        passwordText = (EditText) findViewById(R.id.et_login_password);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            // The phone is trimmed of spaces, but the password is sent exactly as typed.
            login(phoneText.getText().toString().trim(), passwordText.getText().toString());
        } else {
            // Any other bound view, here the back arrow, closes the page.
            finish();
        }
    }

    private void login(String phone, String password) {
        // Both fields must be filled; the phone is checked first, so with both empty the toast
        // asks for the phone.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, TextUtils.isEmpty(phone) ? "请输入手机号" : "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The answer comes back as a UserBean, and only its token is kept here.
        ApiServiceFactory.call(ApiServiceFactory.create().getUser(ApiSigner.params(this, "user/login", "phone", phone, "password", password)),
                new ApiCallback<UserBean>() {
                    @Override
                    public void onSuccess(UserBean user) {
                        // The token is saved before finishing, so it is stored by the time the
                        // page closes.
                        UserCache.save(UserLoginActivity.this, user.getToken());
                        onLoginFinished();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A null message falls back to a generic network notice.
                        Toast.makeText(UserLoginActivity.this, msg == null ? "网络不给力，请稍后再试" : msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onLoginFinished() {
        // The LoginCallback hook simply closes the page.
        finish();
    }
}
