package com.pelberen.app.mine.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UploadResult;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

/**
 * Uploads of the identity check: the ID card front and back and the liveness picture; each
 * answers with the id the server keeps the image under.
 */
public class UploadIdCardViewModel {

    @Inject
    UserRepository userRepository;

    public UploadIdCardViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<UploadResult>> uploadIdCardFront(File file) {
        return userRepository.uploadIdCardFront(file);
    }

    public Flowable<Result<UploadResult>> uploadIdCardBehind(File file) {
        return userRepository.uploadIdCardBehind(file);
    }

    public Flowable<Result<UploadResult>> uploadIdCardWithMan(File file) {
        return userRepository.uploadIdCardWithMan(file);
    }
}
