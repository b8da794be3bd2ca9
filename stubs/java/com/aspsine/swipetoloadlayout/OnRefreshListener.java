/*
 * Stand-in for the pull-to-refresh library's listener, which no registry here serves: the members
 * the app calls, written for this project.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
