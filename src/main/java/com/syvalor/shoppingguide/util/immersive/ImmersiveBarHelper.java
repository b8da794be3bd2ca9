package com.syvalor.shoppingguide.util.immersive;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.syvalor.shoppingguide.util.common.StatusBarUtil;

/**
 * 沉浸式状态栏: the page draws under a transparent status bar; its title bar is padded down by the
 * bar's height when padTitleBar is set.
 */
public class ImmersiveBarHelper {

    public static void setImmersive(Activity activity, View titleBar, boolean padTitleBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (titleBar != null && padTitleBar) {
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + StatusBarUtil.getStatusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
