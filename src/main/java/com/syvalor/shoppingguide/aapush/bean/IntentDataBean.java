package com.syvalor.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 推送跳转数据: type 6 searches the url as a keyword, type 13 opens the featured page; the 9.9 tab
 * opens the entry whose tag the url names.
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public IntentDataBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
