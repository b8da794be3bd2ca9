package com.syvalor.shoppingguide.network;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * A request whose screen shows its state: the loading view while it runs, unless it is a pull to
 * refresh (70001), whose spinner (if any) ends with it; the error view when it fails.
 */
public abstract class LoadingCallback<T> extends ApiCallback<T> {

    private final View loading;
    private final SwipeRefreshLayout swipe;
    private final View error;

    public LoadingCallback(int requestType, View loading, SwipeRefreshLayout swipe, View error) {
        this.loading = loading;
        this.swipe = swipe;
        this.error = error;
        if (requestType != 70001) {
            loading.setVisibility(View.VISIBLE);
        }
        error.setVisibility(View.GONE);
    }

    public abstract void onLoaded(T data);

    @Override
    public void onSuccess(T data) {
        finish();
        onLoaded(data);
    }

    @Override
    public void onFailure(String msg) {
        finish();
        error.setVisibility(View.VISIBLE);
    }

    private void finish() {
        loading.setVisibility(View.GONE);
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }
}
