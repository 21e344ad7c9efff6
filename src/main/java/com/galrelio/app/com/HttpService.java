/*
 * Retrofit interface in which every method is a GET on the same interport.php path, with the port
 * query value selecting the data. Each result is a Flowable of GoodResult wrapping the payload.
 * Methods that take an id append it as an id query parameter. GoodDetailActivity obtains an
 * instance through RetrofitUtil.provideHttpService.
 */
package com.galrelio.app.com;

import com.galrelio.app.com.bean.Article;
import com.galrelio.app.com.bean.ArticleDetail;
import com.galrelio.app.com.bean.Banner;
import com.galrelio.app.com.bean.Category;
import com.galrelio.app.com.bean.GoodDetail;
import com.galrelio.app.com.bean.HotGood;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 封装被观察者
 */
public interface HttpService {
    @GET("/interport.php?uc=YOUR_UC_KEY&port=flash")
    Flowable<GoodResult<List<Banner>>> getBanner();

    /**
     * Articles and categories come back as maps keyed by string rather than lists, so callers read
     * them through the map's values.
     */
    @GET("/interport.php?uc=YOUR_UC_KEY&port=articles")
    Flowable<GoodResult<Map<String, Article>>> getArticle();


    @GET("/interport.php?uc=YOUR_UC_KEY&port=hotgoods")
    Flowable<GoodResult<List<HotGood>>> getHotGood();


    @GET("/interport.php?uc=YOUR_UC_KEY&port=goodscat")
    Flowable<GoodResult<Map<String, Category>>> getCategory();


    /**
     * The id is sent as an extra query parameter next to the fixed ones; Retrofit omits it when it
     * is null.
     */
    @GET("/interport.php?uc=YOUR_UC_KEY&port=catdetail")
    Flowable<GoodResult<CategoryGood>> getCategoryGood(@Query("id") String id);

    @GET("/interport.php?uc=YOUR_UC_KEY&port=goodsdetail")
    Flowable<GoodResult<GoodDetail>> getGoodDetail(@Query("id") String id);

    @GET("/interport.php?uc=YOUR_UC_KEY&port=articledetail")
    Flowable<GoodResult<ArticleDetail>> getArticleDetail(@Query("id") String id);
}
