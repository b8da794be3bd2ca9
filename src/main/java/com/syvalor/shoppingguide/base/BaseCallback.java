package com.syvalor.shoppingguide.base;

/**
 * 回调基类: the callbacks that a screen hands to a flow extend it.
 */
public interface BaseCallback {
}
