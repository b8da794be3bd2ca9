package com.syvalor.shoppingguide.network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the API service. The system property shoppingguide.api.base, when set, replaces the base
 * URL that the code names (the stub server of stubs/ is reached that way).
 */
public class ApiServiceFactory {

    public static final String BASE_URL = "http://mapi.guide.example/";

    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("shoppingguide.api.base", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiService create() {
        return create(BASE_URL);
    }

    /**
     * Sends the request off the main thread and hands its answer to the callback on it.
     */
    public static <T> ApiCallback<T> call(Observable<? extends ApiResponse<T>> request, ApiCallback<T> callback) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }
}
