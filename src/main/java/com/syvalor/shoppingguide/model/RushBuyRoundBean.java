package com.syvalor.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢场次: current marks the round that is on now.
 */
public class RushBuyRoundBean implements Serializable {

    private int id;
    private String round_show;
    private boolean current;

    public int getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }

    public boolean isCurrent() {
        return current;
    }
}
