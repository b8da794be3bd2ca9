package com.syvalor.shoppingguide.model;

/**
 * 品牌分类
 */
public class BrandCategoryBean {

    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
