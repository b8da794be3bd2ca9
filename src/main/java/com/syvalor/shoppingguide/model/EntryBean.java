package com.syvalor.shoppingguide.model;

import java.io.Serializable;

/**
 * 入口: a titled image that leads somewhere, as the 9.9 entries (by tag), the float ad and the tools.
 */
public class EntryBean implements Serializable {

    private String title;
    private String image;
    private String tag;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTag() {
        return tag;
    }
}
