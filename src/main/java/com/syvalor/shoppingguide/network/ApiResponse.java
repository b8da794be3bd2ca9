package com.syvalor.shoppingguide.network;

/**
 * The server's answer: status 0 and data, or another status and a message.
 */
public class ApiResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
