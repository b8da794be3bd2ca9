package com.syvalor.shoppingguide.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.syvalor.shoppingguide.util.common.StatusBarUtil;

/**
 * 滚动渐变: a view's background turns opaque over the first 120dp that a page scrolls.
 */
public class ScrollAnimUtils {

    public static void applyScroll(Context context, int scrollY, int oldScrollY, View view) {
        Drawable background = view.getBackground();
        if (background == null || scrollY == oldScrollY) {
            return;
        }
        int range = StatusBarUtil.dp2px(120.0);
        background.mutate().setAlpha(Math.min(255, Math.max(0, scrollY) * 255 / range));
    }
}
