/*
 * Declares the read-only GET endpoints for banners, economic calendar and interpretation data,
 * flash news, bank views, quotes, time-line and K-line charts, news, strategies and videos. Each
 * one returns a Flowable that emits a Result wrapper around its payload. Retrofit resolves entries
 * that begin with a slash against the host of its configured base URL, while entries given as full
 * URLs skip that base and go to their own hosts. The declared parameters become query string
 * entries, except in getShowWh, where the version fills a path segment.
 */
package com.pelberen.datasource.http;

import com.pelberen.chartcopy.HqFenShiXianInfo;
import com.pelberen.chartcopy.HqKLineInfo;
import com.pelberen.entity.ActualConsesus;
import com.pelberen.entity.Banner;
import com.pelberen.entity.CategoryInfos;
import com.pelberen.entity.ChannelData;
import com.pelberen.entity.Cjrl;
import com.pelberen.entity.CjrlDetail;
import com.pelberen.entity.Cjsj;
import com.pelberen.entity.Duokong;
import com.pelberen.entity.InstantInfo;
import com.pelberen.entity.Jq;
import com.pelberen.entity.New;
import com.pelberen.entity.NewDetail;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;
import com.pelberen.entity.ShowWh;
import com.pelberen.entity.SiteChartInfo;
import com.pelberen.entity.StrategyCategory;
import com.pelberen.entity.TouhangHistory;
import com.pelberen.entity.TouhangNow;
import com.pelberen.entity.TouhangStatistic;
import com.pelberen.entity.Video;
import com.pelberen.entity.VideoCategory;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit leaves out a String query parameter passed as null, so getQuotation can be called
 * without a code and getKline without a begin. Int parameters such as id, year, timeType and limit
 * are always sent. The version path parameter of getShowWh must not be null, because Retrofit
 * rejects a null path value. getTouhangStatistic and getTouhangHistory send their times as
 * start_time and end_time, and getCjsj sends its time argument under the name date.
 */
public interface HomeHttpService {
    /**
     * 获取banner图数据
     */
    @GET("/api/getapptopbanner")
    Flowable<Result<List<Banner>>> getBanner(@Query("catid") String catid);

    /**
     * 切换AB的URL
     */
    @GET("https://www.app-host.example/other/profit.json")
    Flowable<Result<ChannelData>> getAb();

    /**
     * 获取财经日历数据
     */
    @GET("https://hq.app-host.example/economic/getEconomics")
    Flowable<Result<List<Cjrl>>> getCjrl(@Query("date") String date);

    /**
     * 按版本获取配置
     */
    @GET("https://h5.app-host.example/apps/profiles/{version}.json")
    Flowable<Result<ShowWh>> getShowWh(@Path("version") String version);

    /**
     * 获取假期信息
     */
    @GET("https://hq.app-host.example/economic/getHolidayInfo")
    Flowable<Result<List<Jq>>> getJq(@Query("date") String date);

    /**
     * 获取财经日历解读详情
     */
    @GET("https://hq.app-host.example/economic/jiedu/getInterpretationEconomic")
    Flowable<Result<CjrlDetail>> getCjrlDetail(@Query("id") int id);

    /**
     * 获取财经事件
     */
    @GET("https://hq.app-host.example/economic/getFinancialEvents")
    Flowable<Result<List<Cjsj>>> getCjsj(@Query("date") String time);

    /**
     * 解读详情 获取昨值，前值，预测值，公布值
     */
    @GET("https://hq.app-host.example/economic/jiedu/getPubPrediction")
    Flowable<Result<List<ActualConsesus>>> getPubPrediction(@Query("id") int id, @Query("start") String start, @Query("end") String end);

    /**
     * 解读详情 获取相关网站走势图
     */
    @GET("https://hq.app-host.example/economic/jiedu/getSiteChartInfoByDataId")
    Flowable<Result<SiteChartInfo>> getSiteChartInfoByDataId(@Query("id") int id, @Query("year") int year);

    /**
     * 解读详情 获取历史走势数据
     */
    @GET("https://hq.app-host.example/economic/jiedu/getHistoryData")
    Flowable<Result<List<List<Float>>>> getHistoryData(@Query("code") String code, @Query("timeType") int timeType,
                                       @Query("searchTime") String searchTime, @Query("filterTime") String filterTime);

    /**
     * 获取看多看空数据
     */
    @GET("https://hq.app-host.example/economic/dc/getSecondData")
    Flowable<Result<Duokong>> getDuokong();

    /**
     * 获取实时资讯
     */
    @GET("https://hq.app-host.example/economic/getFlash")
    Flowable<Result<List<InstantInfo>>> getInstantInfo(@Query("maxId") String maxId);


    /**
     * 投行观点-今日投行
     */
    @GET("https://hq.app-host.example/economic/getEfxNews")
    Flowable<Result<TouhangNow>> getTouhangNow();

    /**
     * 投行观点-投行统计
     */
    @GET("https://hq.app-host.example/economic/getBankerCount")
    Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(@Query("start_time") String start_time, @Query("end_time") String end_time);

    /**
     * 获取历史投行数据
     */
    @GET("https://hq.app-host.example/economic/getBanksHistory")
    Flowable<Result<List<TouhangHistory>>> getTouhangHistory(@Query("start_time") String start_time, @Query("end_time") String end_time);

    /**
     * 获取行情报价，code为空时返回全部品种
     */
    @GET("https://hq.app-host.example/quotation/getQuotation")
    Flowable<Result<List<QuotationInfo>>> getQuotation(@Query("code") String code);

    /**
     * 获取分时线（type 1：当前交易时段）
     */
    @GET("https://hq.app-host.example/quotation/getTimeLine")
    Flowable<Result<List<HqFenShiXianInfo>>> getTline(@Query("code") String code, @Query("type") String type);

    /**
     * 获取K线：begin为空时取最新count根（新的在前），否则取begin起的K线（旧的在前）
     */
    @GET("https://hq.app-host.example/quotation/getKLine")
    Flowable<Result<List<HqKLineInfo>>> getKline(@Query("code") String code, @Query("count") String count,
                                                 @Query("type") String type, @Query("begin") String begin);

    /**
     * 获取品种交易规格
     */
    @GET("https://hq.app-host.example/quotation/getCategory")
    Flowable<Result<List<CategoryInfos>>> getCategory();

    /**
     * 获取资讯列表
     */
    @GET("/api/getnewslist")
    Flowable<Result<List<New>>> getNewsList(@Query("page") String page, @Query("catid") String catid, @Query("limit") int limit);

    /**
     * 获取资讯详情
     */
    @GET("/api/getnewdetail")
    Flowable<Result<NewDetail>> getNewDetail(@Query("id") String id);

    /**
     * 获取交易策略的品种分类
     */
    @GET("/api/getstrategycategory")
    Flowable<Result<List<StrategyCategory>>> getStrategyCategory(@Query("catid") String catid);

    /**
     * 获取交易策略列表
     */
    @GET("/api/getstrategylist")
    Flowable<Result<List<New>>> getStrategyList(@Query("catid") String catid);

    /**
     * 首页交易策略
     */
    @GET("/api/gethomestrategy")
    Flowable<Result<New>> getHomeStrategy();

    /**
     * 首页头条
     */
    @GET("/api/getheadline")
    Flowable<Result<List<New>>> getHeadLine();

    /**
     * 获取视频分类
     */
    @GET("/api/getvideocategory")
    Flowable<Result<List<VideoCategory>>> getVideoCategory();

    /**
     * 获取视频列表
     */
    @GET("/api/getvideolist")
    Flowable<Result<List<Video>>> getVideoList(@Query("page") String page, @Query("catid") String catid);

    /**
     * 获取单个视频
     */
    @GET("/api/getvideo")
    Flowable<Result<Video>> getVideo(@Query("id") String id);
}
