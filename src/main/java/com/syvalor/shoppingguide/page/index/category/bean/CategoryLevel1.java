/*
 * A level-1 category with its id, name, image and sub-categories; Serializable so it can ride in a
 * fragment's Bundle. subs may be null, which CategoryLevel2Fragment checks.
 */
package com.syvalor.shoppingguide.page.index.category.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一级分类 and its sub-categories
 */
public class CategoryLevel1 implements Serializable {

    private int id;
    private String name;
    private String image;
    private List<CategoryLevel2> subs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<CategoryLevel2> getSubs() {
        return subs;
    }
}
