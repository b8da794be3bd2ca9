package com.syvalor.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 热搜词: assign 1 marks the one the search bars show.
 */
public class Goods_Search_Hot_New implements Serializable {

    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAssign() {
        return assign;
    }
}
