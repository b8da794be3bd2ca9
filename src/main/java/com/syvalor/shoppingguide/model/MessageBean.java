/*
 * One message of the user/messages route, with its title, content and time kept as the server's
 * strings.
 */
package com.syvalor.shoppingguide.model;

/**
 * 消息
 */
public class MessageBean {

    private String title;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
