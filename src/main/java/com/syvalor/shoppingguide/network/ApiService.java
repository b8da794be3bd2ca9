package com.syvalor.shoppingguide.network;

import com.syvalor.shoppingguide.page.index.category.bean.ResponseCategoryProNew;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The routes; the "r" parameter of the signed map names each one.
 */
public interface ApiService {

    @GET("api")
    Observable<ResponseCategoryProNew> getCategories(@QueryMap Map<String, String> params);
}
