/*
 * Thin pass-through to a UserRepository that the constructor injects through the Dagger component.
 * getUserInfoLocal returns the stored user. identify forwards its six strings to the repository
 * unchanged and in the same order.
 */
package com.pelberen.app.mine.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Last step of the identity check: the stored user (for its e-mail) and the real-name request.
 */
public class FillEmailViewModel {

    @Inject
    UserRepository userRepository;

    public FillEmailViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<UserInfo> getUserInfoLocal() {
        return userRepository.getUserInfoLocal();
    }

    public Flowable<Result> identify(String realName, String idNum, String idFrontImg, String idBehindImg,
                                     String email, String image) {
        return userRepository.identify(realName, idNum, idFrontImg, idBehindImg, email, image);
    }
}
