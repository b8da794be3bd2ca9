package com.syvalor.shoppingguide.network;

import com.syvalor.shoppingguide.model.BrandPageBean;
import com.syvalor.shoppingguide.model.EntryBean;
import com.syvalor.shoppingguide.model.GoodsBean;
import com.syvalor.shoppingguide.model.MessageBean;
import com.syvalor.shoppingguide.model.PersonalConfigBean;
import com.syvalor.shoppingguide.model.RushBuyRoundBean;
import com.syvalor.shoppingguide.model.UserBean;
import com.syvalor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvalor.shoppingguide.page.index.category.bean.ResponseCategoryProNew;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The routes, one method an answer type; the "r" parameter of the signed map names the route.
 */
public interface ApiService {

    /** list/cates, brand/cates */
    @GET("api")
    Observable<ResponseCategoryProNew> getCategories(@QueryMap Map<String, String> params);

    /** search/hot */
    @GET("api")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotSearch(@QueryMap Map<String, String> params);

    /** goods/list, user/favorites, user/favorites/delete */
    @GET("api")
    Observable<ApiResponse<List<GoodsBean>>> getGoods(@QueryMap Map<String, String> params);

    /** rush/rounds */
    @GET("api")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getRounds(@QueryMap Map<String, String> params);

    /** nine/entries */
    @GET("api")
    Observable<ApiResponse<List<EntryBean>>> getEntries(@QueryMap Map<String, String> params);

    /** ad/float */
    @GET("api")
    Observable<ApiResponse<EntryBean>> getEntry(@QueryMap Map<String, String> params);

    /** brand/list */
    @GET("api")
    Observable<ApiResponse<BrandPageBean>> getBrandPage(@QueryMap Map<String, String> params);

    /** personal/config */
    @GET("api")
    Observable<ApiResponse<PersonalConfigBean>> getPersonalConfig(@QueryMap Map<String, String> params);

    /** user/login, user/info, user/sign */
    @GET("api")
    Observable<ApiResponse<UserBean>> getUser(@QueryMap Map<String, String> params);

    /** user/messages */
    @GET("api")
    Observable<ApiResponse<List<MessageBean>>> getMessages(@QueryMap Map<String, String> params);
}
