package com.syvalor.shoppingguide.network;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives an answer on the main thread: its data when the status is 0, else the server's message
 * (null when the request failed).
 */
public abstract class ApiCallback<T> extends DisposableObserver<ApiResponse<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(String msg);

    @Override
    public void onNext(ApiResponse<T> response) {
        if (response.getStatus() == 0) {
            onSuccess(response.getData());
        } else {
            onFailure(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(null);
    }

    @Override
    public void onComplete() {
    }
}
