/*
 * A sub-category by name; Serializable because it sits inside CategoryLevel1's subs list.
 */
package com.syvalor.shoppingguide.page.index.category.bean;

import java.io.Serializable;

/**
 * 二级分类
 */
public class CategoryLevel2 implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
