/*
 * Size helpers that read the system's resources and display metrics.
 */
package com.syvalor.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * 状态栏高度与尺寸换算
 */
public class StatusBarUtil {

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no status_bar_height dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(double dp) {
        // Rounds to the nearest pixel: 10dp at density 1.5 is 15.5, which becomes 16px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
