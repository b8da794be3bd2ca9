/*
 * Opens the platform's wireless settings screen with a plain intent that carries no extras.
 */
package com.syvalor.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开系统的网络设置
 */
public class NetSettingIntent {

    public static void start(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
