/*
 * One goods item as the server's goods routes list it; Gson fills the fields by their names.
 */
package com.syvalor.shoppingguide.model;

import java.io.Serializable;

/**
 * 商品: valid is false for goods no longer on offer.
 */
public class GoodsBean implements Serializable {

    private int id;
    private String title;
    private double price;
    private String image;
    /**
     * Starts true, so an answer without this key counts the goods as still on offer.
     */
    private boolean valid = true;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public boolean isValid() {
        return valid;
    }
}
