/*
 * Treats the user as logged in when the cached token is neither null nor empty.
 */
package com.syvalor.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

import com.syvalor.shoppingguide.data.cache.UserCache;

/**
 * 登录状态
 */
public class LoginStateChecker {

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(UserCache.getToken(context));
    }
}
