package com.pelberen.app.news.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.entity.InstantInfo;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Flash news, paged by id: "0" gives the newest items, an id the items older than it.
 */
public class InstantInfoViewModel {
    @Inject
    HomeRepository homeRepository;

    public InstantInfoViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<InstantInfo>>> getInstantInfo(String maxId) {
        return homeRepository.getInstantInfo(maxId);
    }
}
