/*
 * Forwards each learning-center video request to the injected HomeRepository and returns its
 * Flowable unchanged.
 */
package com.pelberen.app.learning.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.Video;
import com.pelberen.entity.VideoCategory;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Videos of the learning center: the categories, one page of a category and one video by id.
 */
public class VideoCenterViewModel {
    @Inject
    HomeRepository homeRepository;

    public VideoCenterViewModel() {
        // Fills homeRepository, which every getter below depends on.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<VideoCategory>>> getVideoCategory() {
        return homeRepository.getVideoCategory();
    }

    /**
     * page and categoryId are passed through as strings, so paging and filtering are left to the
     * repository.
     */
    public Flowable<Result<List<Video>>> getVideoCenterList(String page, String categoryId) {
        return homeRepository.getVideoList(page, categoryId);
    }

    /**
     * Returns one video by id, wrapped in a single Result rather than a list.
     */
    public Flowable<Result<Video>> getVideo(String id) {
        return homeRepository.getVideo(id);
    }
}
