/*
 * Records page visits by writing them to the info log through LogUtil, with the fields joined by
 * '|'.
 */
package com.syvalor.shoppingguide.util.stat;

import android.content.Context;

import com.syvalor.shoppingguide.util.common.LogUtil;

/**
 * 页面统计: records that a page was entered.
 */
public class PageStatHelper {

    public static void recordPage(Context context, String title) {
        // Takes the context's simple class name as the page name, or an empty string when the
        // context is null.
        recordPage(context == null ? "" : context.getClass().getSimpleName(), title);
    }

    public static void recordPage(String pageName, String title) {
        LogUtil.info("page-->" + pageName + "|" + title);
    }

    /**
     * Fields appear in argument order, e.g. page-->Home|2|77|Shoes|Sale.
     */
    public static void recordPageDetail(String pageName, String index, String id, String name, String title) {
        LogUtil.info("page-->" + pageName + "|" + index + "|" + id + "|" + name + "|" + title);
    }
}
