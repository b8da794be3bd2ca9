/*
 * Keeps the log-in token in the private "user" preferences file so it lasts across starts.
 * getToken gives null when none is saved, and ApiSigner then leaves the token out.
 */
package com.syvalor.shoppingguide.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户: the token that the log-in route returned, kept across starts.
 */
public class UserCache {

    private static SharedPreferences prefs(Context context) {
        // The application context is used so that any screen's context reaches the same file.
        return context.getApplicationContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void save(Context context, String token) {
        prefs(context).edit().putString("token", token).apply();
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
