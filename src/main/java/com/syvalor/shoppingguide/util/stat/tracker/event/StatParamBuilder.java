package com.syvalor.shoppingguide.util.stat.tracker.event;

import android.content.Context;

import com.syvalor.shoppingguide.util.common.LogUtil;

/**
 * 统计参数: reports events and builds the "from" parameter that a page hands to the next one.
 */
public class StatParamBuilder {

    public static void report(Context context, String type, String name, String page, String mode, String extra) {
        LogUtil.info("event-->" + type + "|" + name + "|" + page + "|" + mode + "|" + extra);
    }

    /**
     * "page|name", or "page|name|pushed" for a page opened from a push.
     */
    public static String reportPageEvent(boolean fromPush, String page, String name) {
        return page + "|" + name + (fromPush ? "|pushed" : "");
    }
}
