/*
 * Starts SearchActivity, passing the source page, a statistics parameter and an optional preset
 * keyword as string extras.
 */
package com.syvalor.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.syvalor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvalor.shoppingguide.page.search.SearchActivity;

/**
 * 打开搜索页
 */
public class SearchIntent {

    public static void start(Activity activity, String from, String statParam, Goods_Search_Hot_New keyword) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("intent_search_from", from);
        intent.putExtra("intent_stat_param", statParam);
        // Only the keyword's name is sent; a null keyword stores the key with a null value.
        intent.putExtra("intent_keyword", keyword == null ? null : keyword.getName());
        activity.startActivity(intent);
    }
}
