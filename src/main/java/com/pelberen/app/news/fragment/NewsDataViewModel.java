/*
 * Hands every request straight to the injected HomeRepository and returns its Flowable unchanged;
 * getBanner is the only method that adds a value of its own, the fixed banner category. Each
 * instance builds its own Dagger component in the constructor, so homeRepository is set before any
 * method can run.
 */
package com.pelberen.app.news.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.entity.Banner;
import com.pelberen.entity.New;
import com.pelberen.entity.NewDetail;
import com.pelberen.entity.Result;
import com.pelberen.entity.StrategyCategory;
import com.pelberen.entity.Video;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Pass-through from the news, strategy, article and announcement screens to the home repository.
 */
public class NewsDataViewModel {
    /** CMS category of the hot-news banners. */
    private static final String NEWS_BANNER = "70";

    /**
     * Filled by the injection in the constructor; every method below depends on it.
     */
    @Inject
    HomeRepository homeRepository;

    public NewsDataViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    /**
     * Always asks for category NEWS_BANNER; callers cannot choose another one.
     */
    public Flowable<Result<List<Banner>>> getBanner() {
        return homeRepository.getBanner(NEWS_BANNER);
    }

    /**
     * The page and category ids are passed on as strings with no checks.
     */
    public Flowable<Result<List<New>>> getNewsList(String page, String catid) {
        return homeRepository.getNewsList(page, catid);
    }

    public Flowable<Result<List<Video>>> getVideoList(String page, String videoCatId) {
        return homeRepository.getVideoList(page, videoCatId);
    }

    public Flowable<Result<NewDetail>> getNewDetail(String id) {
        return homeRepository.getNewDetail(id);
    }

    public Flowable<Result<List<StrategyCategory>>> getStrategyCategory(String catId) {
        return homeRepository.getStrategyCategory(catId);
    }

    public Flowable<Result<List<New>>> getStrategyList(String catId) {
        return homeRepository.getStrategyList(catId);
    }
}
