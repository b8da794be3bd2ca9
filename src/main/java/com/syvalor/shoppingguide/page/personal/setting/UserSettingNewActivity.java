/*
 * Settings screen with one action: the logout button clears the cached user in UserCache. Every
 * click, logout or back, then closes the page.
 */
package com.syvalor.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.data.cache.UserCache;
import com.syvalor.shoppingguide.ui.activity.base.BaseFgActivity;

/**
 * 设置: log out.
 */
public class UserSettingNewActivity extends BaseFgActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_goods_list_title)).setText("设置");
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_logout) {
            // Only the cached state is cleared; no server call is made here.
            UserCache.clear(this);
        }
        finish();
    }
}
