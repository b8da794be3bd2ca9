package com.syvalor.shoppingguide.network;

import android.content.Context;

import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.data.cache.UserCache;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名: every request carries the app's key, a timestamp, the user's token when logged in, and
 * "sign", the md5 of the sorted "key=value" pairs joined by "&amp;" followed by the app's secret.
 */
public class ApiSigner {

    /**
     * The value of the "r" parameter that names the route; the whole map is signed afterwards.
     */
    public static String sign(String route) {
        return route;
    }

    /**
     * The signed parameters of a route: "r" and the pairs given as key, value, key, value...
     */
    public static Map<String, String> params(Context context, String route, Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", sign(route));
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return sign(map, context);
    }

    public static Map<String, String> sign(Map<String, Object> map, Context context) {
        TreeMap<String, String> params = new TreeMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        params.put("app_key", context.getString(R.string.app_key));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String token = UserCache.getToken(context);
        if (token != null) {
            params.put("token", token);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        params.put("sign", md5(text + context.getString(R.string.app_secret)));
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
