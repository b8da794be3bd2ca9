/*
 * The user as the log-in, info and sign routes return it. The snake_case field names match the
 * answer's keys, which Gson reads by field name.
 */
package com.syvalor.shoppingguide.model;

/**
 * 用户: token comes with the log-in answer only.
 */
public class UserBean {

    private String token;
    private String name;
    private String logo;
    private int points;
    /**
     * The month's and today's estimates are kept as the server's strings, with no number parsing.
     */
    private String estimate_month;
    private String estimate_today;
    private boolean signed_today;
    private int unread;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getPoints() {
        return points;
    }

    public String getEstimate_month() {
        return estimate_month;
    }

    public String getEstimate_today() {
        return estimate_today;
    }

    public boolean isSigned_today() {
        return signed_today;
    }

    public int getUnread() {
        return unread;
    }
}
