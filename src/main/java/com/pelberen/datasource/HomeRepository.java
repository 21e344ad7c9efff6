/*
 * Wraps HomeHttpService for the home, calendar, news and video screens, passing each call through
 * Calls.of so one Result reaches the main thread. Banners are the only data that touch Room.
 * getBanner writes each good list through keep, which replaces the category's rows in one
 * transaction, and on a thrown error it answers from those rows. The other methods forward their
 * arguments unchanged, except getNewsList, which chooses the page size from the category.
 */
package com.pelberen.datasource;

import android.util.Log;

import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.datasource.dao.BannerDao;
import com.pelberen.datasource.http.HomeHttpService;
import com.pelberen.entity.ActualConsesus;
import com.pelberen.entity.Banner;
import com.pelberen.entity.ChannelData;
import com.pelberen.entity.Cjrl;
import com.pelberen.entity.CjrlDetail;
import com.pelberen.entity.Cjsj;
import com.pelberen.entity.Duokong;
import com.pelberen.entity.InstantInfo;
import com.pelberen.entity.Jq;
import com.pelberen.entity.New;
import com.pelberen.entity.NewDetail;
import com.pelberen.entity.Result;
import com.pelberen.entity.SiteChartInfo;
import com.pelberen.entity.StrategyCategory;
import com.pelberen.entity.TouhangHistory;
import com.pelberen.entity.TouhangNow;
import com.pelberen.entity.TouhangStatistic;
import com.pelberen.entity.Video;
import com.pelberen.entity.VideoCategory;

import java.util.List;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Channel switch, banners, economic calendar, flash news, investment-bank views and the CMS
 * content (news, strategies, videos). Banners are kept per category in the Room table banner and
 * served from there when the server cannot be reached.
 */
public class HomeRepository {

    /** Announcements (category "79") come 20 to a page, other news lists 10. */
    private static final String ANNOUNCEMENTS = "79";

    private final HomeHttpService service;
    /**
     * Used only by the banner path: bannerDao for the reads and writes, runInTransaction for the
     * replace.
     */
    private final AppDatabase database;

    @Inject
    public HomeRepository(HomeHttpService service, AppDatabase database) {
        this.service = service;
        this.database = database;
    }

    /** Channel switch: a channel with status 0 hides trading. */
    public Flowable<Result<ChannelData>> getAb() {
        return Calls.of(service.getAb());
    }

    public Flowable<Result<List<Banner>>> getBanner(String catid) {
        // The DAO is fetched when getBanner is called, but its queries run only once the returned
        // stream is subscribed.
        BannerDao dao = database.bannerDao();
        return Calls.of(service.getBanner(catid)
                .doOnNext(result -> {
                    // A failed Result or a null list leaves the stored banners untouched. An empty
                    // list, though, replaces them with nothing.
                    if (result.isSuccess() && result.getValue() != null) {
                        keep(dao, catid, result.getValue());
                    }
                })
                .onErrorResumeNext(e -> {
                    // Only an error thrown by the call reaches here, not a Result that reports
                    // failure. If this query itself throws, that error goes on to Calls.of
                    // instead.
                    List<Banner> kept = dao.findBannerByCatId(catid);
                    // Example: offline with two banners kept for catid gives Result.success with
                    // those two. With none kept, the original error passes on and becomes
                    // Result.fail.
                    return kept.isEmpty() ? Flowable.error(e) : Flowable.just(Result.success(kept));
                }));
    }

    /** Replaces the stored banners of a category; a failed write only loses the copy. */
    private void keep(BannerDao dao, String catid, List<Banner> banners) {
        try {
            for (Banner banner : banners) {
                // Tags each banner with its category before insert, so the next lookup by catid
                // finds it. These are the same objects that go on downstream in the Result.
                banner.setCatId(catid);
            }
            // Delete and insert share one transaction, so a failed insert rolls back the delete
            // and the old banners stay.
            database.runInTransaction(() -> {
                dao.deleteAll(dao.findBannerByCatId(catid));
                dao.insertAll(banners);
            });
        } catch (RuntimeException e) {
            // Caught so that a storage error does not turn a good network answer into a failure.
            Log.w("HomeRepository", "banners not stored", e);
        }
    }

    public Flowable<Result<List<Cjrl>>> getCjrl(String date) {
        return Calls.of(service.getCjrl(date));
    }

    public Flowable<Result<List<Jq>>> getJq(String date) {
        return Calls.of(service.getJq(date));
    }

    public Flowable<Result<List<Cjsj>>> getCjsj(String date) {
        return Calls.of(service.getCjsj(date));
    }

    public Flowable<Result<CjrlDetail>> getCjrlDetail(int id) {
        return Calls.of(service.getCjrlDetail(id));
    }

    public Flowable<Result<List<ActualConsesus>>> getPubPrediction(int id, String start, String end) {
        return Calls.of(service.getPubPrediction(id, start, end));
    }

    public Flowable<Result<SiteChartInfo>> getSiteChartInfoByDataId(int id, int year) {
        return Calls.of(service.getSiteChartInfoByDataId(id, year));
    }

    public Flowable<Result<List<List<Float>>>> getHistoryData(String code, int timeType, String searchTime, String filterTime) {
        return Calls.of(service.getHistoryData(code, timeType, searchTime, filterTime));
    }

    public Flowable<Result<Duokong>> getDuokong() {
        return Calls.of(service.getDuokong());
    }

    /** Flash news older than maxId; "0" gives the newest. */
    public Flowable<Result<List<InstantInfo>>> getInstantInfo(String maxId) {
        return Calls.of(service.getInstantInfo(maxId));
    }

    public Flowable<Result<TouhangNow>> getTouhangNow() {
        return Calls.of(service.getTouhangNow());
    }

    public Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(String startTime, String endTime) {
        return Calls.of(service.getTouhangStatistic(startTime, endTime));
    }

    public Flowable<Result<List<TouhangHistory>>> getTouhangHistory(String startTime, String endTime) {
        return Calls.of(service.getTouhangHistory(startTime, endTime));
    }

    /** One page (from 1) of a news category. */
    public Flowable<Result<List<New>>> getNewsList(String page, String catid) {
        // Example: catid "79" asks for 20 per page, and any other catid, null included, asks for
        // 10.
        return Calls.of(service.getNewsList(page, catid, ANNOUNCEMENTS.equals(catid) ? 20 : 10));
    }

    public Flowable<Result<NewDetail>> getNewDetail(String id) {
        return Calls.of(service.getNewDetail(id));
    }

    /** The symbols of a strategy tab, each with the category id of its strategies. */
    public Flowable<Result<List<StrategyCategory>>> getStrategyCategory(String catid) {
        return Calls.of(service.getStrategyCategory(catid));
    }

    /**
     * The catid here is the category id carried by an entry from getStrategyCategory.
     */
    public Flowable<Result<List<New>>> getStrategyList(String catid) {
        return Calls.of(service.getStrategyList(catid));
    }

    public Flowable<Result<New>> getHomeStrategy() {
        return Calls.of(service.getHomeStrategy());
    }

    public Flowable<Result<List<New>>> getHeadLine() {
        return Calls.of(service.getHeadLine());
    }

    public Flowable<Result<List<VideoCategory>>> getVideoCategory() {
        return Calls.of(service.getVideoCategory());
    }

    /** One page (from 1) of a video category. */
    public Flowable<Result<List<Video>>> getVideoList(String page, String catid) {
        return Calls.of(service.getVideoList(page, catid));
    }

    public Flowable<Result<Video>> getVideo(String id) {
        return Calls.of(service.getVideo(id));
    }
}
