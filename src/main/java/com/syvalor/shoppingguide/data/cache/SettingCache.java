package com.syvalor.shoppingguide.data.cache;

/**
 * 设置缓存: the last value saved while the app runs.
 */
public class SettingCache {

    private static String value;

    public static void save(String newValue) {
        value = newValue;
    }
}
